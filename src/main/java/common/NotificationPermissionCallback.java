/*
 * Receives the result of the notification permission request for a menu item. A grant calls the
 * activity's toggleUpdatable with that same item. In the rationale case it shows the no_permission
 * toast and leaves the item alone.
 */
package common;

import android.view.MenuItem;

import app.ui.PermissionCallback;
import app.ui.ToastUtils;
import app.update.UpdateOptionsActivity;
import cn.trinea.developer.options.R;

// Turning on update notifications: granted switches them on; refused tells the user.
public final class NotificationPermissionCallback implements PermissionCallback {
    public final UpdateOptionsActivity activity;
    public final MenuItem item;

    public NotificationPermissionCallback(UpdateOptionsActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onGranted() {
        activity.toggleUpdatable(item);
    }

    @Override
    public void shouldShowRequestPermissionRationale() {
        ToastUtils.showResource(activity, R.string.no_permission);
    }
}
