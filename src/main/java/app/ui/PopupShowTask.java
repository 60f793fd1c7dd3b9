/*
 * Runs one of two jobs on a shared PopupHolder, chosen by mode. Mode 0 finishes pending work,
 * while any other mode shows the popup and reveals its content, fading it in when it can.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupShowTask implements Runnable {

    public final int mode;
    public final PopupHolder owner;

    public PopupShowTask(PopupHolder popupHolder, int mode) {
        this.mode = mode;
        owner = popupHolder;
    }

    @Override
    public final void run() {
        int m = mode;
        PopupHolder o = owner;
        switch (m) {
            case 0:
                // Each set bit leads to one applyFlag call, with bit 0x1 giving 0 and bit 0x1000
                // giving 108; the flags are then cleared so this work runs only once.
                if ((o.pendingFlags & 1) != 0) {
                    o.applyFlag(0);
                }
                if ((o.pendingFlags & 0x1000) != 0) {
                    o.applyFlag(108);
                }
                o.animating = false;
                o.pendingFlags = 0;
                break;
            default:
                PopupWindow pw = o.popupWindow;
                View cv = o.contentView;
                pw.showAtLocation(cv, 55, 0, 0);
                AlphaAnimator b = o.animator;
                // Cancels a fade still running from an earlier show, so only the new animation
                // drives the alpha.
                if (b != null) {
                    b.cancel();
                }
                // When animation is off, subDecor is null or it is not laid out yet, the content
                // becomes fully opaque and visible at once.
                if (!o.shouldAnimate ||
                        o.subDecor == null ||
                        !ViewStateUtils.isLaidOut(o.subDecor)) {
                    o.contentView.setAlpha(1.0f);
                    o.contentView.setVisibility(View.VISIBLE);
                } else {
                    o.contentView.setAlpha(0.0f);
                    AlphaAnimator c = ViewCompatHelper.animate(o.contentView);
                    c.alpha(1.0f);
                    o.animator = c;
                    c.setEndListener(new AnimationEndListener(this, 0));
                }
                break;
        }

    }
}
