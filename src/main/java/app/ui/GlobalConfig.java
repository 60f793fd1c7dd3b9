/*
 * Holds one shared, mutable static ConfigHandler, which is null until assigned.
 */
package app.ui;

public final class GlobalConfig {
    public static ConfigHandler handler;
}
