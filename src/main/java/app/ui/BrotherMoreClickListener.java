/*
 * Lifts the panel's column limit to Integer.MAX_VALUE and then asks the host to refresh alliance
 * status, so the list is rebuilt without the cap.
 */
package app.ui;

import android.view.View;

// "More" under the brother list: shows every entry instead of the first columnCount.
public final class BrotherMoreClickListener implements View.OnClickListener {
    public final PromotionPanel panel;
    public final int kind;

    public BrotherMoreClickListener(PromotionPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // This is set before the refresh so that the rebuild reads the new limit.
        panel.columnCount = Integer.MAX_VALUE;
        panel.host.refreshAllianceStatus();
    }
}
