/*
 * Main screen with a button and shortcut intent that open the system developer options, showing an
 * interstitial ad first when ads are enabled. onCreate sets up the views and ads, runs a throttled
 * update check once per package per process, counts startups and then handles the launching
 * intent. onStop unregisters the promotion panel's receiver. The options menu launches settings,
 * about, a project page, sharing or a home-screen shortcut.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import com.google.android.gms.internal.ads.zzbml;

public abstract class MainActivity extends PermissionAwareActivity implements View.OnClickListener {

    /**
     * Holds this same activity; it is set in onCreate and used as the context by the ad, settings
     * and menu code.
     */
    public MainActivity activity;

    public PromotionPanel promotionPanel;
    public TextView devOptionsView;

    static {
        // Runs once when the class loads, before any instance exists.
        GlobalConfig.handler = new ConfigHandler(8);
    }

    @Override
    public final boolean shouldShowAd() {
        return false;
    }

    @Override
    public final boolean isAdFree() {
        return false;
    }

    public static android.content.Intent createShortcutIntent(android.content.Context context) {
        android.content.Intent shortcutIntent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        shortcutIntent.setPackage(context.getPackageName());
        shortcutIntent.setClass(context, DevOptionsActivity.class);
        // This data and type are the exact values handleIntent checks, so changing one side breaks
        // the shortcut.
        shortcutIntent.setDataAndType(android.net.Uri.parse("do_main"), "app/developer-options");
        shortcutIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return shortcutIntent;
    }

    public final void handleIntent(android.content.Intent intent) {
        if (intent == null) {
            return;
        }
        if ("app/developer-options".equalsIgnoreCase(intent.getType())
                && "do_main".equals(intent.getDataString())
                && !intent.getBooleanExtra("processed", false)) {
            showAdAndOpenSettings();
            intent.putExtra("processed", true);
        }
    }

    public final void showAdAndOpenSettings() {
        if (AboutConfigProvider.from(activity).isAdEnabled()) {
            AdHelper helper = this.adHelper;
            if (helper != null) {
                zzbml interstitialAd = helper.interstitialAd;
                // When no interstitial is loaded yet, a load is started for next time rather than
                // showing anything.
                if (interstitialAd == null) {
                    helper.interstitialAd = null;
                    if (!TextUtils.isEmpty(helper.adUnitId)) {
                        helper.loadInterstitial(helper.adUnitId);
                    }
                } else {
                    interstitialAd.show(helper.activity);
                }
            }
        }
        // Settings open whether or not an ad was shown.
        TextHelper.openDeveloperOptions(activity, true);
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == devOptionsView.getId()) {
            showAdAndOpenSettings();
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be set before the AboutConfigProvider.from(activity) call below.
        activity = this;
        promotionPanel = new PromotionPanel(this);

        devOptionsView = findViewById(R.id.dev_options);
        devOptionsView.setOnClickListener(this);

        promotionPanel.initViews();
        if (AboutConfigProvider.from(activity).isAdEnabled()) {
            loadBanner(getString(R.string.ad_unit_id_about));
        }
        String fullAdUnitId = getString(R.string.ad_unit_id_full);
        AdHelper helper = this.adHelper;
        if (helper != null) {
            helper.loadInterstitial(fullAdUnitId);
        }
        promotionPanel.initBrothers();
        // The update check below uses the helper's first reference as the application context.
        UpdateHelper updateHelper = UpdateHelper.getInstance(this);
        TypedHolder updateAction = new TypedHolder(updateHelper, 22);
        Context appContext = (Context) updateHelper.firstRef;
        String packageName = appContext.getPackageName();
        updateCheck:
        {
            // The package is recorded at most once per process, so later onCreate calls skip the
            // whole check.
            if (!UpdateHelper.checkedPackages.contains(packageName)) {
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
                AboutConfig.UpdateConfig updateConfig = null;
                String updateResponse = sharedPreferences.getString("update_response", null);
                // Kept in seconds to match the stored last-check time and the interval.
                long now = System.currentTimeMillis() / 1000L;
                if (!TextUtils.isEmpty(updateResponse)) {
                    try {
                        ReleaseInfo response = JsonParser.parseObject(updateResponse, ReleaseInfo.class,
                                JsonConfig.global, JsonParser.defaultFeatures, new JsonParam[0]);
                        // A cached forced update bypasses the interval and always requests again.
                        if (response == null || !response.isForce()) {
                            long lastCheckTime = appContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE)
                                    .getLong("update_last_check_time", -1L);
                            AboutConfig config = AboutConfigProvider.from(appContext).getConfig();
                            if (config != null) {
                                updateConfig = config.update;
                            }
                            long checkInterval;
                            if (updateConfig == null) {
                                // The default interval is 86400 seconds, one day.
                                checkInterval = 86400L;
                            } else {
                                checkInterval = updateConfig.checkInterval;
                            }
                            // Skip the request while the last check is still within the interval
                            if (checkInterval != 0L && lastCheckTime > 0L && lastCheckTime + checkInterval > now) {
                                // For example, last check 1000, interval 86400 and now 50000 give
                                // 87400 > 50000, so the request is skipped. An interval of 0 never
                                // skips.
                                break updateCheck;
                            }
                        }
                    } catch (Exception e) {
                        // an unreadable cached response triggers a new check
                    }
                }
                // Marked before the request is sent, so a failed request is not retried in this
                // process.
                UpdateHelper.checkedPackages.add(packageName);
                UserInfo userInfo = UserInfoProvider.getInstance(appContext);
                if (userInfo == null) {
                    userInfo = new UserInfo(false);
                }
                UpdateApi updateApi = ApiClientFactory.getInstance(appContext).create(UpdateApi.class);
                int versionCode = SystemInfoHelper.getVersionCode(appContext);
                String versionName = SystemInfoHelper.getVersionInfo(appContext)[0];
                int enabledFlag = userInfo.enabled ? 1 : 0;
                String[] excludedPackages = userInfo.excludedPackages;
                // The response is handled asynchronously by UpdateCheckCallback, which receives
                // the same "now" used for the interval test.
                updateApi.checkUpdate(packageName, versionCode, versionName, enabledFlag,
                        excludedPackages == null ? "" : TextUtils.join(",", excludedPackages),
                        UrlUtils.getChannel(appContext)).enqueue(new UpdateCheckCallback(updateHelper, now, updateAction));
            }
        }
        // Read and increment the stored startup count, then save it back.
        int times = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("startup_times", 0) + 1;
        SystemInfoHelper.saveInt(times, this, "startup_times");
        // Runs last, because showAdAndOpenSettings needs the activity field and ad setup done
        // above.
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        promotionPanel.refresh();
    }

    @Override
    public final void onStop() {
        AdapterUpdater receiverHolder = promotionPanel.host;
        // The receiver slot may be empty, in which case nothing is unregistered.
        DispatchReceiver receiver = (DispatchReceiver) receiverHolder.slot;
        if (receiver != null) {
            try {
                Context context = (Context) receiverHolder.owner;
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                // Failures are only tolerated on Huawei devices
                if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                    // On other manufacturers the exception propagates and super.onStop is not
                    // reached.
                    throw e;
                }
            }
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ApiLevelChecker.isAtLeast(Build.VERSION_CODES.N)) {
            // Asks the system, on API 24 and above, to bind the named tile service so it can
            // refresh its state.
            android.service.quicksettings.TileService.requestListeningState(
                    activity,
                    new android.content.ComponentName(getPackageName(), "o00O0000o0.O00O00O0oO")
            );
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A throttled click falls through to the default handling.
        if (!ClickThrottle.isClickAllowed()) {
            return super.onOptionsItemSelected(item);
        }
        int id = item.getItemId();
        if (id == R.id.setting) {
            // Settings open through InstallLauncher with this.activity as the intent's context.
            InstallLauncher.getInstance().launch(this, new android.content.Intent(this.activity, SettingActivity.class), true);
            return true;
        } else if (id == R.id.about) {
            android.os.Bundle args = new android.os.Bundle();
            args.putBoolean("showa", true);
            // The "showa" flag is passed to the about dialog in its argument bundle.
            UrlUtils.launch(this, new AboutDialogAdapter(0), args, false);
            return true;
        } else if (id == R.id.open_project) {
            String url = null;
            String name = null;
            AboutConfig config = AboutConfigProvider.from(this).getConfig();
            AboutConfig.OpLink opLink = config == null ? null : config.codekk;
            if (opLink != null) {
                url = opLink.opUrl;
                name = opLink.opTitle;
            }
            // Falls back to the built-in URL and title when the config or its link fields are
            // missing or empty.
            FileOpener.openWebPage(
                    this,
                    TextUtils.isEmpty(url) ? "https://p.devtools.example/" : url,
                    TextUtils.isEmpty(name) ? getString(R.string.op_title) : name,
                    getString(R.string.op_sub_title),
                    getString(R.string.op_share_attach),
                    app.update.UpdateOptionsActivity.class,
                    getString(R.string.app_name_ua)
            );
            return true;
        } else if (id == R.id.share) {
            android.content.Intent shareIntent = new android.content.Intent();
            shareIntent.setAction(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(
                    android.content.Intent.EXTRA_TEXT,
                    getString(R.string.about_share_content, getString(R.string.about_download_url))
            );
            shareIntent.setType("text/plain");
            InstallLauncher.getInstance().launch(
                    this.activity,
                    android.content.Intent.createChooser(shareIntent, this.activity.getText(R.string.share)),
                    true
            );
            return true;
        } else if (id == R.id.shortcut) {
            // Uses the same intent that handleIntent recognises, so tapping the shortcut goes
            // through showAdAndOpenSettings.
            ShortcutHelper.createShortcut(
                    this,
                    "main",
                    getString(R.string.development_settings_title),
                    R.mipmap.ic_launcher,
                    createShortcutIntent(this)
            );
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
