/*
 * context, windowManager, view and duration must all be set before show, which adds the view as
 * its own window and posts its removal on the main thread.
 */
package app.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

// A toast drawn as its own window, removed after duration ms.
public final class WindowToast {
    public Context context;
    public WindowManager windowManager;
    public View view;
    public int duration;

    public void show() {
        // Not focusable and not touchable, so input keeps going to the window underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The window sits 64 dp above the bottom edge: at density 2.0 that is 128 px.
        params.y = (int) (64 * context.getResources().getDisplayMetrics().density);
        windowManager.addView(view, params);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The parent check skips removal when the view has already left the window, since
            // removing a view that is not attached throws.
            if (view.getParent() != null) windowManager.removeView(view);
        }, duration);
    }
}
