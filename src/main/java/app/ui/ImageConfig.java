package app.ui;

/**
 * An empty interface that declares no members.
 */
public interface ImageConfig {
}
