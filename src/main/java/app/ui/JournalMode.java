/*
 * Journal mode choices; AUTOMATIC is the only constant.
 */
package app.ui;

public enum JournalMode {
    AUTOMATIC
}
