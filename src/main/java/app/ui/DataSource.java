/*
 * Enumeration of data origins with a single constant, DISK.
 */
package app.ui;

public enum DataSource {
    DISK
}
