/*
 * Static Android UI helpers: per-app night mode, permission checks and requests, insets, path node
 * array comparison and copying, click flags, scale type mapping and drawable tinting. None of them
 * keeps state. applyMode reads the shared application context from SystemInfoHelper, so it does
 * nothing until that context has been set. The tint methods call mutate before changing a
 * drawable, so one icon's tint does not reach other drawables loaded from the same resource.
 */
package app.ui;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

public final class DarkModeHelper {
    // "dark", "light" or "follow_system" (anything else).
    public static void applyMode(String mode) {
        Context context = SystemInfoHelper.appContext;
        // Per-app night mode through UiModeManager exists only from Android 12 (API S), so older
        // systems and a missing context leave the mode as it is.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return;
        // Example: "dark" gives MODE_NIGHT_YES, "light" gives MODE_NIGHT_NO, and null or any other
        // string gives MODE_NIGHT_AUTO.
        int night = "dark".equals(mode) ? UiModeManager.MODE_NIGHT_YES
                : "light".equals(mode) ? UiModeManager.MODE_NIGHT_NO : UiModeManager.MODE_NIGHT_AUTO;
        try {
            ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).setApplicationNightMode(night);
        } catch (Exception e) {
            // A failing system service call is logged rather than thrown, so callers never see it.
            KotlinIntrinsics.logException(e);
        }
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Checks against this process's own pid and uid and returns PERMISSION_GRANTED or
        // PERMISSION_DENIED, as the context reports.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Runtime permission requests exist only from API 23; below that this does nothing, and no
        // result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) activity.requestPermissions(permissions, requestCode);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    /**
     * Two arrays match when they have the same length and each pair of nodes shares its type and
     * its parameter count; parameter values are not compared. Null on either side gives false.
     */
    public static boolean isCompatible(PathNode[] a, PathNode[] b) {
        if (a == null || b == null || a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) {
            if (a[i].type != b[i].type || a[i].params.length != b[i].params.length) return false;
        }
        return true;
    }

    /**
     * Fills a new array with new PathNode(source[i]) for each entry, so the returned array is
     * distinct from the source; null input gives null.
     */
    public static PathNode[] deepCopy(PathNode[] source) {
        if (source == null) return null;
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) copy[i] = new PathNode(source[i]);
        return copy;
    }

    /**
     * Returns null whatever the arguments.
     */
    public static Renderer createRenderer(Context context, Object name, boolean visible, boolean darkMode) {
        return null;
    }

    public static void setLongClickListener(View view, View.OnLongClickListener listener) {
        // Only the flags are changed. Example: with a click listener and null passed, the view
        // stays clickable and focusable but is no longer long-clickable.
        boolean click = view.hasOnClickListeners(), longClick = listener != null;
        view.setFocusable(click || longClick);
        view.setClickable(click || longClick);
        view.setLongClickable(longClick);
    }

    /**
     * Maps stored integers to scale types. 4 and any value outside 0 to 6 fall back to CENTER; for
     * example, 5 gives CENTER_CROP.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0: return ImageView.ScaleType.FIT_XY;
            case 1: return ImageView.ScaleType.FIT_START;
            case 2: return ImageView.ScaleType.FIT_CENTER;
            case 3: return ImageView.ScaleType.FIT_END;
            case 5: return ImageView.ScaleType.CENTER_CROP;
            case 6: return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Does nothing when the icon has no drawable or when neither a tint nor a mode is given;
     * layout is not used.
     */
    public static void applyTint(View layout, ImageView icon, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable d = icon.getDrawable();
        if (d == null || (tint == null && mode == null)) return;
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // from the same resource.
        d = d.mutate();
        if (tint != null) d.setTintList(tint);
        if (mode != null) d.setTintMode(mode);
        // mutate may return the same object; the drawable is set back only when it is a new
        // instance, which avoids a needless reset.
        if (icon.getDrawable() != d) icon.setImageDrawable(d);
    }

    /**
     * Fixes the tint to the one colour that matches the icon's current drawable state. Missing
     * drawables and missing or stateless tints are skipped.
     */
    public static void setIconStateColor(View layout, ImageView icon, ColorStateList tint) {
        Drawable d = icon.getDrawable();
        if (d == null || tint == null || !tint.isStateful()) return;
        d = d.mutate();
        // Example: when the icon is pressed and the list defines a pressed colour, that colour
        // becomes a one-colour list, so later state changes do not switch it until this runs
        // again.
        d.setTintList(ColorStateList.valueOf(tint.getColorForState(icon.getDrawableState(), tint.getDefaultColor())));
        icon.setImageDrawable(d);
    }
}
