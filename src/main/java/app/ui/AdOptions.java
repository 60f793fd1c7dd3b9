/*
 * Mutable playback settings: a mute flag and a float volume, defaulting to false and 0.
 */
package app.ui;

public class AdOptions {
    public boolean muted;
    public float volume;
}
