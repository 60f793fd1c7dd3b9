package app.ui;

import android.app.Activity;

/**
 * A plain Activity subclass that adds no behavior of its own.
 */
public class HostActivity extends Activity {
}
