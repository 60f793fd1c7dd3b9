/*
 * Abstract ActionMode subtype adding no members; subclasses implement everything ActionMode
 * requires.
 */
package app.ui;

import android.view.ActionMode;

public abstract class ActionModeWrapper extends ActionMode {
}
