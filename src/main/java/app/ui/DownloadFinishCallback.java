/*
 * onEnqueued receives the id of the enqueued download, adds a record with the current time, this
 * release's package and the diff flag to the shared list, saves it and asks the helper to prune.
 */
package app.ui;

import android.content.Context;

// Records an enqueued update download, saves the list and lets the helper watch it.
public class DownloadFinishCallback implements DownloadCallback {
    public final UpdateHelper helper;
    public final boolean diff;
    public final ReleaseInfo info;

    public DownloadFinishCallback(UpdateHelper helper, boolean diff, ReleaseInfo info) {
        this.helper = helper;
        this.diff = diff;
        this.info = info;
    }

    public void onEnqueued(long id) {
        // A negative id means nothing was enqueued, so no record is written.
        if (id < 0) return;
        DownloadRecord r = new DownloadRecord();
        r.downloadId = id;
        r.time = System.currentTimeMillis();
        r.packageName = info.getPackageName();
        r.diff = diff;
        // The shared static list is changed and then saved whole as JSON, so every record so far
        // is written again each time.
        UpdateHelper.downloadInfos.add(r);
        AppUtils.saveString((Context) helper.firstRef, "update_download_infos", JsonUtils.toJson(UpdateHelper.downloadInfos));
        helper.pruneDownloads();
    }
}
