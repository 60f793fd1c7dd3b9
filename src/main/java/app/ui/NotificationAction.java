/*
 * Builds a notification action from a title and a PendingIntent. The action gets a fixed resource
 * icon, an empty extras bundle, generated replies allowed, and enabled set. The title passes
 * through NotificationUtils.limitText, and iconRes is copied from the icon only when the icon's
 * type is 2.
 */
package app.ui;

import android.app.PendingIntent;
import android.os.Bundle;

import cn.trinea.developer.options.R;

public final class NotificationAction {
    public final CharSequence title;

    public final PendingIntent actionIntent;

    public final Bundle extras;
    public Icon style;
    public boolean enabled;

    public final boolean allowGeneratedReplies;

    public int iconRes;

    public NotificationAction(String str, PendingIntent pendingIntent) {
        Icon style = Icon.createWithResource(R.drawable.common_full_open_on_phone);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.style = style;
        if (style.getType() == 2) {
            this.iconRes = style.getResId();
        }
        this.title = NotificationUtils.limitText(str);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.enabled = true;
    }
}
