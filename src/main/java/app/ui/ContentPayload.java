package app.ui;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Mirrors the ContentInfo accessors; toContentInfo gives the platform object itself.
 */
public interface ContentPayload {

    int getSource();

    /**
     * Returns the underlying clip.
     */
    ClipData getClip();

    int getFlags();

    /**
     * Returns the underlying {@link ContentInfo} instance.
     */
    ContentInfo toContentInfo();
}
