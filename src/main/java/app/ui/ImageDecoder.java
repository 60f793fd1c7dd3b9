package app.ui;

/**
 * An empty interface with no methods of its own.
 */
public interface ImageDecoder {
}
