/*
 * Drives one download through the storage-permission path. The test lowers SDK_INT so that
 * startDownload shows a rationale dialog instead of downloading, then clicks OK and answers the
 * platform's permission request as granted. It then checks that the DownloadManager holds exactly
 * one request whose URI is the release's url, found through the id saved in the download list in
 * shared preferences. SDK_INT is lowered only around the startDownload call, so the click, the
 * permission result and the download itself all run on the real value.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

/** Joins of the multi-role classes that no other test reaches on API 35. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleTest {
    /**
     * Below API 30 and without the storage grant, startDownload asks first: the AdapterUpdater (kind 2) behind the
     * rationale's OK button must carry the request, path, MD5 and callback to PermissionAwareActivity's permission result.
     */
    @Test
    public void storageRationaleCarriesTheDownloadToThePermissionResult() {
        Application app = RuntimeEnvironment.getApplication();
        // An enabled package under the downloads provider's name is installed in the shadow
        // package manager, so that package queries made on the way to a download find it present
        // and enabled.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(provider);
        // UpdateHelper keeps these in statics, which outlive a single test in the same sandbox;
        // clearing them makes getInstance build a helper bound to this test's activity.
        UpdateHelper.instance = null;
        UpdateHelper.initialized = false;
        UpdateHelper.downloadReceiver = null;
        UpdateHelper.checkedPackages.add(app.getPackageName());
        DevOptionsActivity activity = Robolectric.buildActivity(DevOptionsActivity.class).setup().get();
        ReleaseInfo info = new ReleaseInfo();
        info.packageName = app.getPackageName();
        info.version = "9.0";
        info.url = "http://127.0.0.1:9/options-9.apk";
        int sdk = Build.VERSION.SDK_INT;
        // Q is API 29, below 30, which selects the ask-first branch; the finally block puts the
        // real value back even if startDownload throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            UpdateHelper.getInstance(activity).startDownload(info);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK click only queues work, so the looper must run before the permission request can
        // be read from the shadow activity.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked.requestedPermissions[0]);
        // The request code from the recorded request is passed back unchanged, because the
        // activity uses it to find the pending download that the rationale stored.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowDownloadManager downloads = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The download list is kept as one string under update_download_infos; a null here would
        // make parseList fail, meaning the granted result did not reach a download.
        String saved = app.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getString("update_download_infos", null);
        DownloadRecord record = (DownloadRecord) DownloadInfoParser.parseList(saved).get(0);
        // The record's download id is the key into the shadow DownloadManager, which ties the
        // saved record to the enqueued request.
        DownloadManager.Request request = downloads.getRequest(record.getDownloadId());
        assertEquals(info.url, ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getUri().toString());
    }
}
