/*
 * Builds a MediaCodec crypto pattern with zero encrypted blocks and zero skipped blocks.
 */
package app.ui;

import android.media.MediaCodec;

public class CryptoPatterns {
    public static MediaCodec.CryptoInfo.Pattern createPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
