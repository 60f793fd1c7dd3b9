/*
 * A Menu subtype that declares nothing beyond the platform interface.
 */
package app.ui;

import android.view.Menu;

public interface CompatMenu extends Menu {
}
