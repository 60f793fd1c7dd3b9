package app.ui;

/**
 * An empty interface with no methods declared.
 */
public interface ImageCallback {
}
