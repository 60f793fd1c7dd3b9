/*
 * Click handler for a settings row: for kind 1, and only when the click throttle allows it, it
 * opens the About dialog through UrlUtils.launch.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

// Settings rows: kind 1 opens the About dialog as the menu item does; kind 0 (recommendation) has no row in the layout.
public final class AboutClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public AboutClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && ClickThrottle.isClickAllowed()) {
            Bundle bundle = new Bundle();
            // Key "showa" carries the ad flag, which is false when the config asset failed to
            // load.
            bundle.putBoolean("showa", AboutConfigProvider.from(activity).isAdEnabled());
            UrlUtils.launch(activity, new AboutDialogAdapter(0), bundle, false);
        }
    }
}
