/*
 * FrameLayout subclass whose two setters have empty bodies, so calling them changes nothing.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaContainerView extends FrameLayout {
    public MediaContainerView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
