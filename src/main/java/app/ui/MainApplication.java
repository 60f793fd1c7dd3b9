/*
 * Sets up the application process. attachBaseContext installs the extra dex files before anything
 * else runs. onCreate first calls initAppSettings, which runs the framework onCreate, applies the
 * stored dark mode, caches the debuggable and agreement flags in UrlUtils, and enables or disables
 * the first two component aliases by channel. It then sets up crash reporting, a shared executor
 * and the launcher callback. Finally it looks up the process name: a secondary process on Android
 * P or later only gets its own WebView data directory, while any other process verifies the
 * signature and records version and first-open data.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import cn.trinea.developer.options.R;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainApplication extends Application {

    @Override
    public final void attachBaseContext(Context context) {
        // Tries the wrapped context first and retries with the raw context if wrapping or
        // installing throws; a base context attached before the failure stays.
        try {
            installMultiDex(ApiLevelChecker.wrapContext(context));
        } catch (Exception ignored) {
            installMultiDex(context);
        }
    }

    /**
     * Attaches the base context first, unless one is already attached, because getApplicationInfo
     * needs it. Nothing is installed when the VM reports it can load the extra dex files itself.
     */
    public final void installMultiDex(Context context) {
        if (getBaseContext() == null) super.attachBaseContext(context);
        if (!MultiDexInstaller.isVmCapable) {
            ApplicationInfo applicationInfo = null;
            try {
                try {
                    // A RuntimeException here leaves applicationInfo null, and the install is then
                    // skipped rather than failing.
                    applicationInfo = getApplicationInfo();
                }catch (RuntimeException exception){
                    
                }
                if (applicationInfo != null) MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception exception) {
                Log.e("MultiDex", "MultiDex installation failure", exception);
                // Any install failure is logged and then rethrown, so startup stops with the
                // failure's message.
                throw new RuntimeException("MultiDex installation failed (" + exception.getMessage() + ").");
            }
        }
    }

    /**
     * Calls the framework onCreate itself, so it must run once, from onCreate, and not alongside
     * another super.onCreate call.
     */
    public final void initAppSettings() {
        super.onCreate();
        DarkModeHelper.applyMode(SystemInfoHelper.getString(this, "dark_mode", "follow_system"));
        // Computed only on the first call; later calls keep the cached value.
        if (UrlUtils.isDebuggable == null) UrlUtils.isDebuggable = getApplicationInfo() != null && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        final Context applicationContext = getApplicationContext();
        // Agreement counts as given when none is needed, or when the stored flag in
        // SampleAndroidCommon is true.
        UrlUtils.isAgreed = !UrlUtils.needsAgreement(applicationContext) || applicationContext.getSharedPreferences("SampleAndroidCommon", Context.MODE_PRIVATE).getBoolean("is_agree_newest_agreement", false);
        final PackageManager packageManager = getPackageManager();
        if (packageManager != null) {
            ComponentAlias[] componentAliases = UrlUtils.aliases;
            if (!MapUtils.isEmpty(componentAliases)) {
                // Channels 2 and 3 keep the aliases disabled until the agreement is accepted
                if (getResources().getInteger(R.integer.cchannel) == 2 || getResources().getInteger(R.integer.cchannel) == 3) {
                    if (!UrlUtils.isAgreed) {
                        // Only the first two aliases are touched, so the array needs at least two
                        // entries; reading a missing index happens outside the try block.
                        for (int index = 0; index < 2; index++) {
                            final ComponentAlias componentAlias = componentAliases[index];
                            try { 
                                // Failures are swallowed per alias, so one failing alias does not
                                // stop the other from being updated; DONT_KILL_APP keeps the
                                // running process alive.
                                packageManager.setComponentEnabledSetting(new ComponentName(getPackageName(), componentAlias.componentName), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            } catch (Exception e) { }
                        }
                    } else {
                        for (int index = 0; index < 2; index++) {
                            final ComponentAlias componentAlias = componentAliases[index];
                            try {
                                packageManager.setComponentEnabledSetting(new ComponentName(getPackageName(), componentAlias.componentName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            } catch (Exception e) { }
                        }
                    }
                } else {
                    // Every other channel enables both aliases regardless of the agreement.
                    for (int index = 0; index < 2; index++) {
                        final ComponentAlias componentAlias = componentAliases[index];
                        try {
                            packageManager.setComponentEnabledSetting(new ComponentName(getPackageName(), componentAlias.componentName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        } catch (Exception e) { }
                    }
                }
            }
        }
        registerActivityLifecycleCallbacks(new LifecycleTracker(0));
        getPackageName();
    }

    @Override
    public final void onCreate() {
        // Must come first, because it runs the framework onCreate and sets the UrlUtils flags
        // before the rest of startup.
        initAppSettings();
        CrashReport.initCrashReport(getApplicationContext());
        // Replaces the shared executor with a new one created with argument 3 each time the
        // application starts.
        AppRuntime.executor =  new TaskExecutor(3);
       try {
            Context context = getApplicationContext();
            Locale locale = UrlUtils.getLocale(this);
            // Sends the language code, or null when no locale is found; any failure is reported as
            // a caught exception instead of crashing startup.
            CrashReport.putUserData(context, "lang", locale == null ? null : locale.getLanguage());
        } catch (Exception e) {
            CrashReport.postCatchedException(new CrashReportException("putCrashReportUserData", e));
        }
        InstallLauncher launcher = InstallLauncher.getInstance();
        LauncherCallback callback = new LauncherCallback();
        // The callback is assigned while holding the InstallLauncher class lock.
        synchronized (InstallLauncher.class) {
            launcher.callback = callback;
            new AtomicBoolean(true);
        }
        String processName;
        // On P and later the public API gives the process name; earlier releases use
        // ActivityThread through reflection, calling currentProcessName from JELLY_BEAN_MR2 and
        // currentPackageName before that.
        if (ApiLevelChecker.isAtLeast(Build.VERSION_CODES.P)) {
            processName = Application.getProcessName();
        } else {
            try {
                @SuppressLint("PrivateApi") Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method getProcessName = activityThreadClass.getDeclaredMethod(ApiLevelChecker.isAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) ? "currentProcessName" : "currentPackageName");
                processName = (String) getProcessName.invoke(null);
            } catch (Exception e) {
                AppRuntime.reportError(e);
                // A null name falls through to the main-process branch below.
                processName = null;
            }
        }
        if (processName != null && !getPackageName().equals(processName) && ApiLevelChecker.isAtLeast(Build.VERSION_CODES.P)) {
            // Secondary processes get their own WebView data directory
            int suffixStartIndex = Math.max(processName.lastIndexOf(":"), processName.lastIndexOf("."));
            // The suffix is the text after the last ':' or '.'; for example, "pkg.app:sync" yields
            // "sync", because ':' comes after '.'.
            if (suffixStartIndex >= 0 && suffixStartIndex <= processName.length() - 1) WebView.setDataDirectorySuffix(processName.substring(suffixStartIndex + 1));
        } else {
            InstallLauncher.getInstance();
            // Checks the app's signature against the fixed certificate fingerprint string, passing
            // true as the last argument.
            SignatureVerifier.verify(this, getPackageName(), "D4:0C:55:22:8E:2B:A2:EE:45:F0:F6:F3:D7:F9:BA:8E", true);
            SystemInfoHelper.saveInt(SystemInfoHelper.getVersionCode(this), this, "current_version_code");
            // The value -1 means no first-open time was ever stored, so the timestamp is written
            // only once.
            if (-1L == getSharedPreferences("SampleAndroidCommon", Context.MODE_PRIVATE).getLong("first_open_time", -1L)) {
                EventLogger.saveLong(System.currentTimeMillis(), this, "first_open_time");
            }
        }
    }
}
