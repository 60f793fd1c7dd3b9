/*
 * Marker interface for download callbacks; it declares no methods.
 */
package app.ui;

public interface DownloadCallback {
}
