/*
 * Reads one integer column of a single download through the DownloadManager set on
 * downloadManager.
 */
package app.ui;

import android.app.DownloadManager;
import android.database.Cursor;

public class DownloadQueryHelper {
    public DownloadManager downloadManager;

    // An int column of one download, -1 when the download is unknown.
    public int queryInt(long id, String column) {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        try {
            // The cursor is closed on every path. Example: asking for the status column of an id
            // the manager no longer has returns -1.
            return c != null && c.moveToFirst() ? c.getInt(c.getColumnIndex(column)) : -1;
        } finally {
            if (c != null) c.close();
        }
    }
}
