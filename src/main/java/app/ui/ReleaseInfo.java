/*
 * A plain data class: public fields with matching getters and no logic, so values read back
 * exactly as they were set. Any field never assigned keeps its Java default of false, null or 0.
 */
package app.ui;

// The update server's answer (also cached verbatim as "update_response"); fastjson fills the public fields.
public class ReleaseInfo {
    public boolean force, diffUpdate, updateByDownload;
    public String packageName, version, attraction, desc, url, diffUrl, md5;
    /**
     * versionCode and oldVersionCode are separate ints, and nothing in this class compares them.
     */
    public int versionCode, oldVersionCode;

    public boolean isForce() { return force; }
    public boolean isDiffUpdate() { return diffUpdate; }
    public boolean isUpdateByDownload() { return updateByDownload; }
    public String getPackageName() { return packageName; }
    public String getVersion() { return version; }
    public String getAttraction() { return attraction; }
    public String getDesc() { return desc; }
    public String getUrl() { return url; }
    public String getDiffUrl() { return diffUrl; }
    public String getMd5() { return md5; }
    public int getVersionCode() { return versionCode; }
    public int getOldVersionCode() { return oldVersionCode; }
}
