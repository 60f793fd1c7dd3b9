/*
 * Single-method API that ApiClient.create implements as a GET to alliance/brothers.
 */
package app.ui;

public interface ApiService {
    ApiCall fetchBrothers(String packageName, String deviceInfo, String signature);
}
