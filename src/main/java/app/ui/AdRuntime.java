/*
 * Shared singleton whose clock field is a plain Object and nothing more.
 */
package app.ui;

public class AdRuntime {
    public static final AdRuntime current = new AdRuntime();
    public final Object clock = new Object();
}
