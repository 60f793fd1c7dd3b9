/*
 * Bean for one listed app with getters and setters, so JSON mapping can fill its private fields.
 */
package app.ui;

// One brother app; status 0 not installed, 1 installed, 2 installed but older than versionCode.
public class AllianceEntry {
    private String packageName;
    private int versionCode;
    /**
     * Holds one of the codes 0, 1 or 2; the setter does not check the range.
     */
    private int status;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
