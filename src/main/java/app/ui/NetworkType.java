/*
 * Lists six network conditions as enum constants in a fixed order.
 */
package app.ui;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED,
}
