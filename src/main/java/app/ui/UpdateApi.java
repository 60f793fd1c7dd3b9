/*
 * Builds an update-check call from the package name, the version code and name, and the enabled,
 * excluded and channel values.
 */
package app.ui;

public interface UpdateApi {
    ApiCall checkUpdate(String packageName, int versionCode, String versionName, int enabled, String excluded, String channel);
}
