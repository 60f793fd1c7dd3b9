package app.ui;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Mirrors the ContentInfo accessors; toContentInfo gives the platform object itself.
 */
public interface ContentPayload {

    int getSource2();

    /**
     * Returns the underlying clip.
     */
    ClipData getClip2();

    int getFlags2();

    /**
     * Returns the underlying {@link ContentInfo} instance.
     */
    ContentInfo toContentInfo();
}
