/*
 * Single shared instance whose isSupported always returns false, so callers take their unsupported
 * path.
 */
package app.ui;

// WebView feature checks; this stand-in reports the payload feature as unsupported.
public final class FeatureFlags {
    public static final FeatureFlags payloadFeature = new FeatureFlags();

    public boolean isSupported() {
        return false;
    }
}
