/*
 * Holds the activity and the icon, dot and name views of one cell; the constructor sets none of
 * them, so they stay null until assigned.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// View holder of one promotion grid cell.
public final class ContentHost extends BaseViewHolder implements ItemHost {
    public PermissionAwareActivity activity;
    public ImageView icon;
    public ImageView dot;
    public TextView name;

    public ContentHost(View itemView) {
        super(itemView);
    }
}
