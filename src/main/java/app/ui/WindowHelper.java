/*
 * Changes the decor view's system UI visibility one flag at a time and leaves other bits as they
 * were; setLightStatusBar does nothing in this class.
 */
package app.ui;

import android.view.View;
import android.view.Window;

// Window system-bar appearance; a light status bar needs LightStatusBarWindow.
public class WindowHelper {
    public final Window window;

    public WindowHelper(Window window, View containerView) { this.window = window; }

    public void setLightStatusBar(boolean isLight) {}

    public void setSystemUiFlag(int flag) {
        View decor = window.getDecorView();
        // OR keeps the flags already set: adding 0x2000 to 0x0100 gives 0x2100, and clearing
        // 0x2000 from that gives 0x0100 again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flag);
    }

    public void clearSystemUiFlag(int flag) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flag);
    }
}
