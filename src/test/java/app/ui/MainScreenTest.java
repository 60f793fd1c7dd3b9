/*
 * Drives the launcher activity, DevOptionsActivity, from the application start through its main
 * screen. It covers stored settings applied at start, the entry that opens developer settings or
 * else a guide, the menu, the promotion grid, the brother-app list and the shipped config. Shared
 * setup goes through Robolectric's package manager and settings: devSettings and install decide
 * what resolves and what is installed. Assertions read started activities through started(), which
 * consumes one recorded start per call, and read shown dialogs through guide(), which dismisses
 * the guide it finds. Tests that change static fields or the default locale restore them in
 * finally blocks.
 */
package app.ui;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static android.content.pm.PackageManager.DONT_KILL_APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.UiModeManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.update.UpdateOptionsActivity;

import cn.trinea.developer.options.R;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The app's start, the main screen and what it leads to, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The settings package and its dashboard activity are used both to register activities that
     * resolve and to compare against started class names.
     */
    private static final String SETTINGS = "com.android.settings", DASHBOARD = SETTINGS + ".Settings$DevelopmentSettingsDashboardActivity";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start and resume, so views and menus are ready
     * when this returns.
     */
    private static DevOptionsActivity start(Intent intent) {
        return Robolectric.buildActivity(DevOptionsActivity.class, intent).setup().get();
    }

    // Development settings on or off, and settings activities that resolve.
    private void devSettings(boolean on, String... activities) {
        // Writes the global development-settings flag as 1 or 0; each named activity is then
        // registered under the settings package so intents naming it resolve, and a repeated name
        // adds nothing.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, on ? 1 : 0);
        for (String a : activities) shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(SETTINGS, a));
    }

    private void install(String pkg, int versionCode) {
        // Only a package name and a version code are set, which is all the brother status
        // comparisons read.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    // The class (or else the action) of the next started activity.
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Each call pops one recorded start, so a second call returns null unless something else
        // was started, e.g. a class name, else the action of an implicit intent.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    // The text of the developer options guide on screen (then closed), or null.
    private String guide() {
        // Dismissed dialogs stay in the shown list, so isShowing is checked; dismissing the match
        // means a later call only finds a guide shown after it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && app.getString(R.string.dev_options_guide_title).equals(shadowOf((AlertDialog) d).getTitle().toString())) {
                d.dismiss();
                return ((TextView) shadowOf((AlertDialog) d).getView()).getText().toString();
            }
        }
        return null;
    }

    private static void menu(Activity a, int id) {
        // unthrottle runs before every click so that several menu items tapped in a row are all
        // taken; clickMenuItem returns false when the activity did not handle the item.
        TestSupport.unthrottle();
        assertTrue(shadowOf(a).clickMenuItem(id));
    }

    // The brother rows on screen: name and what a tap does.
    private static List<String> brothers(PromotionPanel p) {
        // Idles until the panel has its adapter, then reads only the rows laid out as children, as
        // "name desc", e.g. "com.devtools.example.screeninfo Install".
        TestSupport.idleUntil(() -> p.brotherAdapter != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < p.brotherList.getChildCount(); i++) {
            View row = p.brotherList.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.desc)).getText());
        }
        return rows;
    }

    @Test
    public void appStartAppliesStoredSettingsAndWritesItsMarks() {
        SharedPreferences common = app.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE), sample = app.getSharedPreferences("SampleAndroidCommon", Context.MODE_PRIVATE);
        assertTrue(app instanceof MainApplication);
        // The first start stores version code 1 and a first-open time greater than zero.
        assertEquals(1, common.getInt("current_version_code", 0));
        long firstOpen = sample.getLong("first_open_time", -1);
        assertTrue(firstOpen > 0);
        assertTrue(UrlUtils.isAgreed); // channel 1 needs no agreement
        // The next start, on stored dark mode and language, with two components to enable.
        common.edit().putString("dark_mode", "dark").putString("app_language", "zh_CN").commit();
        ComponentName alias = new ComponentName(app, SettingActivity.class);
        // The alias is disabled and then listed twice in aliases, so the next start has to enable
        // it and must cope with the repeated entry.
        app.getPackageManager().setComponentEnabledSetting(alias, COMPONENT_ENABLED_STATE_DISABLED, DONT_KILL_APP);
        UrlUtils.aliases = new ComponentAlias[]{new ComponentAlias(alias.getClassName()), new ComponentAlias(alias.getClassName())};
        // Clearing the cached context lets the new application set it again.
        SystemInfoHelper.appContext = null;
        Locale locale = Locale.getDefault();
        // A minute passes so that a rewritten first-open time would differ from the stored one;
        // the later equality shows the time is kept from the first start.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        try {
            // A second application object is attached to the same base context and created by
            // hand, acting as the next process start on the stored preferences.
            MainApplication next = new MainApplication();
            next.attachBaseContext(app.getBaseContext());
            next.onCreate();
            assertEquals("zh", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(app.getSystemService(UiModeManager.class)).getApplicationNightMode());
            assertEquals(COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(alias));
            assertEquals(firstOpen, sample.getLong("first_open_time", -1));
        } finally {
            // Restoring the default locale keeps a language change from the start from reaching
            // later tests; aliases goes back to empty for the same reason.
            Locale.setDefault(locale);
            UrlUtils.aliases = new ComponentAlias[0];
        }
    }

    @Test
    public void mainScreenShowsEntryGridAndBrothers() {
        DevOptionsActivity a = start(null);
        TextView dev = a.findViewById(R.id.dev_options);
        assertTrue(dev.isShown());
        assertEquals(a.getString(R.string.development_settings_title), dev.getText().toString());
        assertTrue(a.findViewById(R.id.promotion_list).isShown());
        assertTrue(a.findViewById(R.id.brother_layout).isShown()); // the config's alliance.isShowBrothers
        // One start of the activity counts as one startup.
        assertEquals(1, app.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("startup_times", 0));
    }

    @Test
    public void tapOrShortcutOpensDeveloperSettingsElseTheGuide() {
        devSettings(true, DASHBOARD);
        DevOptionsActivity a = start(null);
        // Starting with no intent opens nothing by itself.
        assertNull(started(a));
        a.findViewById(R.id.dev_options).performClick();
        assertEquals(DASHBOARD, started(a));
        // Started from the shortcut intent, the activity opens the dashboard at once and marks its
        // intent as processed.
        DevOptionsActivity b = start(MainActivity.createShortcutIntent(app));
        assertEquals(DASHBOARD, started(b));
        assertTrue(b.getIntent().getBooleanExtra("processed", false));
        // With development settings off, the tap shows the guide even though the dashboard still
        // resolves.
        devSettings(false);
        a.findViewById(R.id.dev_options).performClick();
        assertNull(started(a));
        assertTrue(guide().contains(app.getString(R.string.dev_options_guide_suffix)));
    }

    @Test
    public void menuOpensSettingsAboutUpdateOptionsShareAndShortcut() {
        DevOptionsActivity a = start(null);
        menu(a, R.id.setting);
        assertEquals(SettingActivity.class.getName(), started(a));
        menu(a, R.id.about);
        // Executing pending transactions attaches the About dialog fragment so it can be found by
        // its tag.
        a.getFragmentManager().executePendingTransactions();
        assertTrue(((DialogFragment) a.getFragmentManager().findFragmentByTag(AboutDialogAdapter.class.getName())).getDialog().isShowing());
        // The project item opens UpdateOptionsActivity with a url and a title extra rather than a
        // browser.
        menu(a, R.id.open_project);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateOptionsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://p.devtools.example/", web.getStringExtra("url"));
        assertEquals(a.getString(R.string.op_title), web.getStringExtra("title"));
        menu(a, R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(a.getString(R.string.about_share_content, a.getString(R.string.about_download_url)),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The pinned shortcut's intent, used to start a fresh activity, opens the dashboard once
        // it resolves.
        menu(a, R.id.shortcut);
        Intent pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        devSettings(true, DASHBOARD);
        assertEquals(DASHBOARD, started(start(pinned)));
    }

    @Test
    public void promotionGridShowsItemsAndTapsDoWhatTheyName() {
        ComponentName settings = new ComponentName(SETTINGS, SETTINGS + ".Settings");
        // The settings main activity is registered with a launcher filter so that the grid's
        // Settings item finds something to launch.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, launcher);
        ActivityController<DevOptionsActivity> c = Robolectric.buildActivity(DevOptionsActivity.class).setup();
        DevOptionsActivity a = c.get();
        RecyclerView grid = a.findViewById(R.id.promotion_list);
        assertEquals(4, grid.mLayout.getSpanCount()); // 5 items, at most image_text_item_span_count columns
        List<String> names = new ArrayList<>();
        for (RecyclerView.ViewHolder h : grid.holders) names.add(((ContentHost) h).name.getText().toString());
        assertEquals(Arrays.asList("adb", "Help", "Website", "Settings", "Device"), names);
        ContentHost copy = (ContentHost) grid.holders.get(0), help = (ContentHost) grid.holders.get(1);
        assertTrue(copy.icon.getDrawable() != null && help.icon.isShown()); // text drawn; url icon loading
        // Only the Help item carries the dot.
        assertEquals(View.GONE, copy.dot.getVisibility());
        assertEquals(View.VISIBLE, help.dot.getVisibility());

        // The first item copies its text to the clipboard and toasts what it copied.
        copy.itemView.performClick();
        assertEquals("adb devices", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("Copied: adb devices"));
        help.itemView.performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivityHost.class.getName(), page.getComponent().getClassName());
        assertEquals("https://p.devtools.example/help", page.getStringExtra("url"));
        // The third item opens a view intent carrying the site address as data; the fourth
        // launches the settings app; the fifth names the device info activity of the settings
        // package.
        grid.holders.get(2).itemView.performClick();
        assertEquals("https://p.devtools.example/", shadowOf(a).getNextStartedActivity().getDataString());
        grid.holders.get(3).itemView.performClick();
        assertEquals(settings.getClassName(), started(a));
        grid.holders.get(4).itemView.performClick();
        assertEquals(SETTINGS + ".Settings$MyDeviceInfoActivity", started(a));
        c.pause().stop().restart().start(); // the grid is bound again: the tapped item's dot is gone
        assertEquals(View.GONE, ((ContentHost) grid.holders.get(1)).dot.getVisibility());
        ActionItem spacer = new ActionItem(); // a holder bound again to a spacer, as a recycled one is, opens nothing
        spacer.space = true;
        ((PromotionAdapter) grid.mAdapter).items.set(1, spacer);
        // The adapter is bound again by hand so the holder takes the spacer just as a recycled one
        // would.
        grid.mAdapter.onBindViewHolder(grid.holders.get(1), 1);
        grid.holders.get(1).itemView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void brothersFromTheServerElseTheBundledAnswer() throws Exception {
        // Version 5 of netinfo is installed and shows Update, while screeninfo is absent and shows
        // Install.
        install("com.devtools.example.netinfo", 5);
        PromotionPanel p = start(null).promotionPanel;
        assertEquals(Arrays.asList("com.devtools.example.netinfo Update", "com.devtools.example.screeninfo Install"), brothers(p));
        assertEquals("More tools from the same maker", p.brotherText.getText().toString());
        assertTrue(p.brotherMore.isShown()); // the server lists three brothers
        // The server property and the factory's client are saved and restored in finally, because
        // both are global to the test run.
        String server = System.getProperty("devtools.api.server");
        ApiClient client = ApiClientFactory.instance;
        // A socket bound to port 0 takes a free port and is closed at once, so the address points
        // at a port that nothing listens on and the request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("devtools.api.server", "127.0.0.1:" + socket.getLocalPort());
        }
        // The factory's instance is cleared so that a client is made again for the changed
        // address.
        ApiClientFactory.instance = null;
        try {
            PromotionPanel q = start(null).promotionPanel;
            assertEquals(Arrays.asList("com.devtools.example.netinfo Update", "com.devtools.example.screeninfo Install"), brothers(q));
            assertFalse(q.brotherMore.isShown()); // the bundled answer lists two
        } finally {
            System.setProperty("devtools.api.server", server);
            ApiClientFactory.instance = client;
        }
    }

    @Test
    public void packageChangeWhileStartedRefreshesStatuses() {
        // The controller is kept so that the activity can be paused and stopped later.
        ActivityController<DevOptionsActivity> c = Robolectric.buildActivity(DevOptionsActivity.class).setup();
        PromotionPanel p = c.get().promotionPanel;
        assertEquals("com.devtools.example.screeninfo Install", brothers(p).get(1));
        install("com.devtools.example.screeninfo", 4);
        // After the install, a PACKAGE_ADDED broadcast and a main looper idle let the panel's
        // receiver run and refresh the statuses.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.devtools.example.screeninfo")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.devtools.example.screeninfo Open", brothers(p).get(1));
        c.pause().stop();
        // Once stopped, no DispatchReceiver remains registered, so package changes are only heard
        // while the activity is started.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) assertFalse(w.broadcastReceiver instanceof DispatchReceiver);
    }

    @Test
    public void configComesFromTheShippedFile() {
        // The config is read from the file shipped with the app, and these values pin what that
        // file holds.
        AboutConfig config = AboutConfigProvider.from(app).getConfig();
        assertTrue(config.alliance.isShowBrothers && !config.alliance.isCooking);
        assertEquals(86400, config.update.checkInterval);
        assertEquals("kkcache", config.net.cacheFileName);
        assertTrue(config.codekk != null && config.codekk.opUrl == null && !config.features.isShowManual);
    }

    @Test
    public void handleIntentNeedsTypeDataAndNoProcessedMark() {
        devSettings(true, DASHBOARD);
        DevOptionsActivity a = start(null);
        // Each case is type, data, extra and expected start: the type matches ignoring case, the
        // data must match exactly, and a processed extra blocks handling.
        String[][] cases = {{"APP/Developer-Options", "do_main", "", DASHBOARD}, {"app/other", "do_main", "", null},
                {"app/developer-options", "DO_MAIN", "", null}, {"app/developer-options", "do_main", "processed", null}};
        for (String[] k : cases) {
            Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(k[1]), k[0]);
            if (!k[2].isEmpty()) i.putExtra(k[2], true);
            a.onNewIntent(i);
            assertEquals(Arrays.toString(k), k[3], started(a));
            // Handling an intent marks it, so delivering the same intent again starts nothing.
            a.onNewIntent(i); // a handled intent is not handled again
            assertNull(started(a));
        }
    }

    @Test
    public void guideTakesTheMakersTextsAndTabletVariants() {
        devSettings(false);
        // Each case is qualifier, maker and two texts the guide must contain; the "+xlarge"
        // qualifier adds to the current ones and stays set, which is why the tablet cases come
        // after the phone cases.
        String[][] cases = {{"", "Xiaomi", "My device", "Additional settings"}, {"", "samsung", "About phone", "Software information"}, {"+xlarge", "Xiaomi", "My tablet", "Additional settings"},
                {"+xlarge", "HONOR", "About phone", "System & updates"}, {"+xlarge", "Acme", "About tablet", "Settings -> System"}};
        for (String[] k : cases) {
            if (!k[0].isEmpty()) RuntimeEnvironment.setQualifiers(k[0]);
            ShadowBuild.setManufacturer(k[1]);
            // A fresh activity is started for each case so that it reads the maker and screen size
            // set just before.
            start(null).findViewById(R.id.dev_options).performClick();
            String text = guide();
            assertTrue(text, text.contains(k[2]) && text.contains(k[3]));
        }
    }

    @Test
    public void settingsIntentIsTheFirstThatResolves() {
        // Development settings are on, but no settings activity resolves yet, so the tap falls
        // back to the guide.
        devSettings(true);
        DevOptionsActivity a = start(null);
        View dev = a.findViewById(R.id.dev_options);
        dev.performClick(); // nothing resolves
        assertTrue(started(a) == null && guide() != null);
        Intent action = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        ResolveInfo disabled = new ResolveInfo(), other = new ResolveInfo();
        disabled.activityInfo = new ActivityInfo();
        disabled.activityInfo.packageName = SETTINGS;
        disabled.activityInfo.name = SETTINGS + ".DevelopmentSettingsDisabledActivity";
        // An action that resolves only to the disabled screen is treated as not resolving.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(action, disabled);
        dev.performClick(); // only the "disabled" screen
        assertTrue(started(a) == null && guide() != null);
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = SETTINGS;
        other.activityInfo.name = SETTINGS + ".SubSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(action, other);
        // Each later step adds a candidate that is preferred over the last: the action, then
        // DevelopmentSettings, then the dashboard, then the maker's own activity.
        dev.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, started(a));
        devSettings(true, SETTINGS + ".DevelopmentSettings");
        dev.performClick();
        assertEquals(SETTINGS + ".DevelopmentSettings", started(a));
        devSettings(true, DASHBOARD);
        dev.performClick();
        assertEquals(DASHBOARD, started(a));
        ShadowBuild.setManufacturer("vivo");
        dev.performClick();
        assertEquals("com.vivo.settings.DevelpmentSettingsActivity2", started(a));
        // Every tap after the guide opened an activity, so no new guide is showing.
        assertNull(guide());
    }

    @Test
    public void brothersDropOwnAppAndTakeStatusByInstalledVersion() {
        // Installed versions: netinfo 7, which equals the listed 7 and shows Open, and screeninfo
        // 3, which is below the listed 4 and shows Update.
        install("com.devtools.example.netinfo", 7);
        install("com.devtools.example.screeninfo", 3);
        PromotionPanel p = start(null).promotionPanel;
        brothers(p); // the server's answer first
        AllianceResponse r = new AllianceResponse();
        // This app's own package and the null entry are dropped; appinfo is not installed, so
        // three brothers remain but only two rows show until "more" is tapped.
        r.setAllianceArray(new AllianceEntry[]{entry(app.getPackageName(), 1), null, entry("com.devtools.example.netinfo", 7),
                entry("com.devtools.example.screeninfo", 4), entry("com.devtools.example.appinfo", 1)});
        AdapterUpdater.onAllianceLoaded(p.host, r);
        assertEquals(Arrays.asList("com.devtools.example.netinfo Open", "com.devtools.example.screeninfo Update"), brothers(p));
        assertTrue(p.brotherMore.isShown() && !p.brotherHeader.isShown()); // three left, no header text
        p.brotherMore.performClick(); // "more" lists them all
        assertEquals(3, brothers(p).size());
        // With a single entry there is nothing left for "more" to list, so it is hidden.
        r.setAllianceArray(new AllianceEntry[]{entry("com.devtools.example.appinfo", 1)});
        AdapterUpdater.onAllianceLoaded(p.host, r);
        assertEquals(Arrays.asList("com.devtools.example.appinfo Install"), brothers(p));
        assertFalse(p.brotherMore.isShown());
    }

    /**
     * Builds an alliance entry holding only a package name and a version code.
     */
    private static AllianceEntry entry(String pkg, int versionCode) {
        AllianceEntry e = new AllianceEntry();
        e.setPackageName(pkg);
        e.setVersionCode(versionCode);
        return e;
    }
}
