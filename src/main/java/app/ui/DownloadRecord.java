/*
 * Plain bean for one download. The getters let JSON serialisation write downloadId, time,
 * packageName and diff, and parsing fills the public fields back in.
 */
package app.ui;

// One update download kept in "update_download_infos" (a JSON array).
public class DownloadRecord {
    public long downloadId, time;
    public String packageName;
    public boolean diff;

    public long getDownloadId() { return downloadId; }
    public long getTime() { return time; }
    public String getPackageName() { return packageName; }
    public boolean isDiff() { return diff; }
}
