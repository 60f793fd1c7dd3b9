/*
 * The dialog click and the permission result both end here. onClick starts a storage permission
 * request with this handler as its callback, and onGranted then enqueues the download that request
 * describes.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;

// Storage rationale buttons: 1 asks for the permission and downloads once it is granted, 0 does nothing.
// The request is an AdapterUpdater of kind 2 (activity, request, path, md5, callback).
public class DialogClickHandler implements DialogInterface.OnClickListener, PermissionCallback {
    public final AdapterUpdater request;
    public final int which;

    public DialogClickHandler(AdapterUpdater request, int which) {
        this.request = request;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        // The button argument is ignored; only the which value fixed at construction decides
        // whether to ask.
        if (which == 1) {
            FeedbackHelper.requestPermissions((Activity) request.owner,
                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback[] {this});
        }
    }

    @Override
    public void onGranted() {
        // Below Android 6 this also runs at once, since FeedbackHelper calls onGranted directly
        // there. The request's fields are cast to the types enqueueDownload takes, so a request of
        // another kind throws ClassCastException.
        SystemInfoHelper.enqueueDownload((Activity) request.owner, (DownloadManager.Request) request.payload,
                (String) request.extra, (String) request.callback, (DownloadFinishCallback) request.slot);
    }

    @Override
    public void shouldShowRequestPermissionRationale() {
    }
}
