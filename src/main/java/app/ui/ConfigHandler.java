/*
 * Holds an int kind that is fixed at construction and nothing else.
 */
package app.ui;

public final class ConfigHandler {
    public final int kind;

    public ConfigHandler(int kind) {
        this.kind = kind;
    }
}
