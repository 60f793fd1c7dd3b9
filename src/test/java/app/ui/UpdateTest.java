/*
 * Drives the update flow of DevOptionsActivity under Robolectric against a local server whose host
 * and port come from the devtools.api.server system property. It covers the startup check that
 * stores the answer in CommonPrefs, the dialog it opens, the dialog's browser, store and in-app
 * buttons, and the DownloadManager download followed by the install once unknown sources are
 * granted. It also covers the About dialog's update row, the rule that decides whether a check
 * runs, the decision codes of TypedHolder kind 22, and the pruning of saved download records.
 * setUp resets UpdateHelper's static state before each test so every test starts as a new process
 * would.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import cn.trinea.developer.options.R;

import java.lang.ref.WeakReference;
import java.time.Duration;

import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Update check, dialog, download and install against the replacement server (started by server.ServerListener). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The apk url offered by the served release; the browser intent and the download request must
     * both carry it unchanged.
     */
    private static final String SERVED = "https://p.devtools.example/apk/options-1.2.apk";
    private android.app.Application app;
    private String pkg;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        // SystemInfoHelper reads its context from this static field, so it is set before any
        // activity starts.
        SystemInfoHelper.appContext = app;
        // The startup check runs at most once per package per process, as intervalAndForceRule
        // shows, so clearing the set lets it run again.
        UpdateHelper.checkedPackages.clear();
        TestSupport.forgetFileRoots();
        // With no instance, getInstance builds a new helper bound to this test's activity instead
        // of reusing one whose activity is gone.
        UpdateHelper.instance = null;
        // Resetting this lets the first-helper work run again, such as the record pruning checked
        // in downloadRecordsArePruned.
        UpdateHelper.initialized = false;
        // Cleared so that assertions about the receiver see only what this test registered.
        UpdateHelper.downloadReceiver = null;
        // The system's download provider, which startDownload looks for.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        // The provider's ApplicationInfo carries the same package name and is marked enabled.
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(provider);
        // The network-state permission is granted before any activity starts the check.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * Builds the activity through create, start and resume; the tests then observe the update
     * check it starts.
     */
    private DevOptionsActivity start() {
        return Robolectric.buildActivity(DevOptionsActivity.class).setup().get();
    }

    /**
     * The prefs file where the check stores update_response and update_last_check_time.
     */
    private SharedPreferences common() {
        return app.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
    }

    // Starts the app and waits for the update dialog of the served release.
    private AlertDialog startToDialog() {
        start();
        // Waits for both the stored answer and a shown dialog, so the cast below never gets a null
        // dialog.
        TestSupport.idleUntil(() -> common().contains("update_response") && ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns null for a missing or hidden button, which lets the forced-dialog test assert that
     * the in-app button is absent.
     */
    private static String text(AlertDialog d, int which) {
        View b = d.getButton(which);
        return b == null || b.getVisibility() != View.VISIBLE ? null : d.getButton(which).getText().toString();
    }

    /**
     * Only the package, versionCode, force flag and url vary between calls; version and desc are
     * fixed filler.
     */
    private static ReleaseInfo release(String pkg, int versionCode, boolean force, String url) {
        ReleaseInfo r = new ReleaseInfo();
        r.packageName = pkg;
        r.versionCode = versionCode;
        r.force = force;
        r.url = url;
        r.version = "9.9";
        r.desc = "d";
        return r;
    }

    // The client built at start sends its requests, with the user agent, to the configured server.
    @Test
    public void apiClientSendsUserAgentToServer() throws Exception {
        start();
        TestSupport.idleUntil(() -> common().contains("update_response"));
        // Builds a second client from the factory instance made at start and calls checkUpdate
        // synchronously with fixed arguments.
        Response r = ApiClientFactory.instance.create(UpdateApi.class).checkUpdate(pkg, 2, "1.1", 0, "", "0").call.execute();
        // The request went to exactly the host and port given to the test JVM through the system
        // property.
        assertEquals(System.getProperty("devtools.api.server"), r.request().url().host() + ":" + r.request().url().port());
        // The config's net part sets no ua nor suffix: the user agent is TextHelper's.
        assertEquals(TextHelper.userAgent(app), r.networkResponse().request().header("User-Agent"));
        // The served body offers versionCode 3, which is newer than the installed version in the
        // other tests.
        assertTrue(r.body().string().contains("\"versionCode\":3"));
    }

    // The check at start stores the answer and the time, and shows the served release.
    @Test
    public void startChecksForUpdateAndShowsDialog() {
        // The check time is stored in seconds, so the start time is truncated to seconds too; a
        // check made later can only store an equal or larger value.
        long before = System.currentTimeMillis() / 1000;
        AlertDialog dialog = startToDialog();
        assertTrue(common().getString("update_response", "").contains("\"version\":\"1.2\""));
        assertTrue(common().getLong("update_last_check_time", 0) >= before);
        // The title and message come from the served release, not from string resources.
        assertEquals("Dark mode", shadowOf(dialog).getTitle().toString());
        assertEquals("Follows the system's dark mode.", shadowOf(dialog).getMessage().toString());
        assertEquals(app.getString(R.string.alert_dialog_update_appstore), text(dialog, DialogInterface.BUTTON_POSITIVE));
        assertEquals(app.getString(R.string.alert_dialog_update_in_app), text(dialog, DialogInterface.BUTTON_NEUTRAL));
        assertEquals(app.getString(R.string.alert_dialog_update_browser), text(dialog, DialogInterface.BUTTON_NEGATIVE));
        // A release that is not forced gives a cancelable dialog, unlike the forced case in
        // dialogDecisionCodes.
        assertTrue(shadowOf(dialog).isCancelable());
    }

    // Up to date: nothing in the release data is newer; the answer is stored, with no toast and no dialog.
    @Test
    public void upToDateCheckShowsNothing() {
        // Raising the installed versionCode to the served 3 leaves nothing newer to offer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 3;
        long before = System.currentTimeMillis() / 1000;
        start();
        TestSupport.idleUntil(() -> common().contains("update_response"));
        // Runs anything posted after the answer is stored, so a toast or dialog would exist before
        // the asserts check for none.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(common().getString("update_response", "").contains("\"versionCode\":3"));
        assertTrue(common().getLong("update_last_check_time", 0) >= before);
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // The browser button opens the url; installed from a store, the update button opens the store.
    @Test
    public void dialogButtonsOpenBrowserAndStore() {
        AlertDialog dialog = startToDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(SERVED, browser.getDataString());
        // Choosing the browser also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Giving the package an installer makes the update button target that store.
        app.getPackageManager().setInstallerPackageName(pkg, "com.example.store");
        UpdateHelper.checkedPackages.clear();
        // The cleared set and prefs make the next start check again instead of skipping on the
        // recent cached answer.
        common().edit().clear().commit();
        AlertDialog second = startToDialog();
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + pkg, market.getDataString());
        // The market intent is restricted to the installer's package.
        assertEquals("com.example.store", market.getPackage());
    }

    // The in-app button downloads; on completion the install goes through FileProvider, after the
    // unknown-sources grant.
    @Test
    public void downloadThenInstallAfterUnknownSourcesGrant() {
        AlertDialog dialog = startToDialog();
        // The helper holds its activity through a weak reference; the settings result must reach
        // this same activity later.
        Activity activity = (Activity) ((WeakReference) UpdateHelper.instance.secondRef).get();
        // Package installs cannot be requested yet, so the install path must ask for the grant
        // first.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = Shadow.extract(dm);
        assertEquals(1, sdm.getRequestCount());
        // The first download record holds the id that DownloadManager returned for the enqueued
        // request.
        long id = ((DownloadRecord) UpdateHelper.downloadInfos.get(0)).downloadId;
        ShadowDownloadManager.ShadowRequest req = Shadow.extract(sdm.getRequest(id));
        assertEquals(SERVED, req.getUri().toString());
        assertEquals("Developer Options 1.2", req.getTitle().toString());
        assertTrue(req.getRequestHeaders().contains(android.util.Pair.create("user-agent", TextHelper.userAgent(app))));
        assertTrue(req.getDestination().getPath().endsWith(app.getExternalFilesDir(null).getPath() + "/DevTools.apk"));
        // The record is saved in ExampleAndroidCommon prefs, which is where
        // downloadRecordsArePruned loads records from.
        assertTrue(app.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getString("update_download_infos", "").contains("\"downloadId\":" + id));

        // Marks the download successful and then broadcasts completion; the helper's receiver
        // handles it when the main looper idles.
        req.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.finish_download_upgrade_app), ShadowToast.getTextOfLatestToast());
        // A completed download's record is removed from the list.
        assertTrue(UpdateHelper.downloadInfos.isEmpty());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.content_disabled_request_permission2), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Settings is started for a result so that the activity's result callback can go on with
        // the install.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The grant is set before the result arrives, so the retried install goes straight to the
        // package installer intent.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is exposed through the app's FileProvider authority (package name plus
        // .fileprovider) under the files path, not as a file url.
        assertEquals("content://" + pkg + ".fileprovider/files/DevTools.apk", install.getDataString());
    }

    // The About dialog's update row shows the cached release and downloads it.
    @Test
    public void aboutDialogShowsCachedRelease() {
        DevOptionsActivity activity = start();
        TestSupport.idleUntil(() -> common().contains("update_response"));
        TestSupport.unthrottle();
        shadowOf(activity).clickMenuItem(R.id.about);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DialogFragment about = (android.app.DialogFragment) activity.getFragmentManager()
                .findFragmentByTag(AboutDialogAdapter.class.getName());
        View row = about.getDialog().findViewById(R.id.update_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The row title ends with the cached version in parentheses.
        assertTrue(((android.widget.TextView) about.getDialog().findViewById(R.id.update_title)).getText().toString().endsWith("(1.2)"));
        row.performClick();
        ShadowDownloadManager sdm = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, sdm.getRequestCount());
    }

    // MainActivity's rule: skip while a non-forced cached answer is younger than checkInterval; once per process.
    @Test
    public void intervalAndForceRule() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The template's %s takes the force flag; versionCode 3 matches the served release.
        String cached = "{\"packageName\":\"" + pkg + "\",\"versionCode\":3,\"force\":%s}";
        // A cached answer that is not forced and is 100 s old is young enough that start skips the
        // check, so the package is never marked.
        common().edit().putString("update_response", String.format(cached, false)).putLong("update_last_check_time", now - 100).commit();
        start();
        assertFalse(UpdateHelper.checkedPackages.contains(pkg));

        // An answer 90000 s (25 h) old is past the interval, so the check runs and marks the
        // package.
        common().edit().putLong("update_last_check_time", now - 90000).commit();
        start();
        assertTrue(UpdateHelper.checkedPackages.contains(pkg));
        // Waits until the new check has rewritten the time to now or later.
        TestSupport.idleUntil(() -> common().getLong("update_last_check_time", 0) >= now);

        // Even with the prefs cleared, the package is already marked in this process, so no second
        // check runs and nothing is stored after 300 ms.
        common().edit().clear().commit();
        start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(common().contains("update_response"));

        // A forced cached answer, or one that does not parse, makes the check run even while it is
        // 100 s old.
        for (String c : new String[]{String.format(cached, true), "not json"}) {
            UpdateHelper.checkedPackages.clear();
            common().edit().putString("update_response", c).putLong("update_last_check_time", now - 100).commit();
            start();
            assertTrue(c, UpdateHelper.checkedPackages.contains(pkg));
        }
    }

    // TypedHolder kind 22: codes 901-905, the ignored version (set by cancelling) and the forced dialog.
    @Test
    public void dialogDecisionCodes() {
        // Marking the package first keeps the startup check from opening its own dialog, so only
        // the direct onEvent calls show dialogs.
        UpdateHelper.checkedPackages.add(pkg);
        DevOptionsActivity activity = start();
        TypedHolder decide = new TypedHolder(UpdateHelper.getInstance(activity), 22);
        String error = app.getString(R.string.update_error);
        // Baseline count of dialogs shown, so later asserts count only dialogs opened by this
        // test.
        int shown = ShadowDialog.getShownDialogs().size();

        // A null release toasts the error text followed by 901.
        decide.onEvent(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(error + 901, ShadowToast.getTextOfLatestToast());
        // A release with versionCode -1 toasts code 903.
        decide.onEvent(release(pkg, -1, false, SERVED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(error + 903, ShadowToast.getTextOfLatestToast());
        // 903 is reported, and past its date bound the dialog still shows; the installed version (1) shows none.
        decide.onEvent(release(pkg, 1, false, SERVED));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // A release for another package toasts code 902 and opens no dialog.
        decide.onEvent(release("com.example.other", 3, false, SERVED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(error + 902, ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size()); // another package's release offers nothing
        // Cancelling the offered dialog records version 3 as ignored, so the same release offered
        // again adds no dialog: the count stays at baseline plus two.
        decide.onEvent(release(pkg, 3, false, SERVED));
        AlertDialog offered = (AlertDialog) ShadowDialog.getLatestDialog();
        offered.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        decide.onEvent(release(pkg, 3, false, SERVED));
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());

        // A forced release uses the resource title, shows only the update button (the null url
        // leaves no in-app button) and cannot be cancelled.
        decide.onEvent(release(pkg, 3, true, null));
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.update_dialog_title), shadowOf(forced).getTitle().toString());
        assertEquals(app.getString(R.string.alert_dialog_update), text(forced, DialogInterface.BUTTON_POSITIVE));
        assertNull(text(forced, DialogInterface.BUTTON_NEUTRAL));
        assertFalse(shadowOf(forced).isCancelable());
        // Back on the forced dialog finishes the activity while the dialog stays showing.
        forced.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(forced.isShowing() && activity.isFinishing());

        // A helper whose activity reference has been cleared reports code 905 instead of showing a
        // dialog.
        UpdateHelper gone = new UpdateHelper(activity);
        ((WeakReference) gone.secondRef).clear();
        new TypedHolder(gone, 22).onEvent(release(pkg, 3, true, SERVED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(error + 905, ShadowToast.getTextOfLatestToast());
    }

    // The first helper of a process keeps only running records younger than localDlValidTime; the
    // completion of the last one saves the empty list and drops the receiver.
    @Test
    public void downloadRecordsArePruned() {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Four records: running, successful, failed, and running but two days old; only the first
        // is both running and young, so only it survives.
        int[] status = {DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED, DownloadManager.STATUS_RUNNING};
        long now = System.currentTimeMillis();
        long[] ids = new long[4];
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 4; i++) {
            ids[i] = dm.enqueue(new DownloadManager.Request(android.net.Uri.parse(SERVED)));
            ((ShadowDownloadManager.ShadowRequest) Shadow.extract(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(ids[i]))).setStatus(status[i]);
            json.append(i > 0 ? "," : "").append("{\"downloadId\":").append(ids[i]).append(",\"time\":")
                    .append(i == 3 ? now - 2 * 86400000L : now).append(",\"packageName\":\"").append(pkg).append("\",\"diff\":false}");
        }
        app.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).edit().putString("update_download_infos", json + "]").commit();
        // Marking the package skips the startup check, so start only loads and prunes the saved
        // records.
        UpdateHelper.checkedPackages.add(pkg);
        start();
        assertEquals(1, UpdateHelper.downloadInfos.size());
        assertEquals(ids[0], ((DownloadRecord) UpdateHelper.downloadInfos.get(0)).downloadId);
        // The surviving running download keeps a completion receiver registered.
        assertNotNull(UpdateHelper.downloadReceiver);

        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(ids[0]))).setStatus(DownloadManager.STATUS_FAILED);
        // Completing the last record, even with a failure, saves an empty list and unregisters the
        // receiver.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ids[0]));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", app.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getString("update_download_infos", null));
        assertNull(UpdateHelper.downloadReceiver);
    }
}
