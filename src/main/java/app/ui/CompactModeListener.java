/*
 * Writes every toggle straight to the CommonPrefs file under the same key, whatever the kind value
 * is.
 */
package app.ui;

import android.content.Context;
import android.widget.CompoundButton;

// The settings' compact mode switch: stores "compact_mode" where SystemInfoHelper.getBoolean reads it.
public final class CompactModeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;
    public final int kind;

    public CompactModeListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply writes to disk asynchronously, but readers of the same preferences file see the
        // new value in memory at once.
        activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putBoolean("compact_mode", checked).apply();
    }
}
