/*
 * Adapts a CompatMenu to the platform Menu interface. Every call is forwarded to the wrapped menu
 * with the same arguments in the same order, and the wrapper hands back whatever the wrapped menu
 * returns, unchanged. The wrapper keeps no state besides its two final fields. All item, group and
 * shortcut state therefore lives in the CompatMenu, and a change made through either object is
 * seen through the other.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

// A platform Menu over a CompatMenu.
public class MenuWrapper implements Menu {
    public final Context context;
    /**
     * This is the only target of every forwarded call. The constructor does not check it, so a
     * null menu fails on the first call rather than at construction.
     */
    public final CompatMenu m;

    public MenuWrapper(Context context, CompatMenu menu) {
        this.context = context;
        this.m = menu;
    }

    public MenuItem add(CharSequence t) { return m.add(t); }
    /**
     * In the int overloads the title is a string resource id, as in Menu.add. g, i and o are the
     * group id, the item id and the order.
     */
    public MenuItem add(int t) { return m.add(t); }
    public MenuItem add(int g, int i, int o, CharSequence t) { return m.add(g, i, o, t); }
    public MenuItem add(int g, int i, int o, int t) { return m.add(g, i, o, t); }
    public SubMenu addSubMenu(CharSequence t) { return m.addSubMenu(t); }
    public SubMenu addSubMenu(int t) { return m.addSubMenu(t); }
    public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return m.addSubMenu(g, i, o, t); }
    public SubMenu addSubMenu(int g, int i, int o, int t) { return m.addSubMenu(g, i, o, t); }
    /**
     * c, s, n and f are the caller, the specifics, the intent and the flags; r is the output array
     * for the created items. All of them reach the wrapped menu as given.
     */
    public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent n, int f, MenuItem[] r) { return m.addIntentOptions(g, i, o, c, s, n, f, r); }
    public void removeItem(int i) { m.removeItem(i); }
    public void removeGroup(int g) { m.removeGroup(g); }
    public void clear() { m.clear(); }
    public void setGroupCheckable(int g, boolean c, boolean e) { m.setGroupCheckable(g, c, e); }
    public void setGroupVisible(int g, boolean v) { m.setGroupVisible(g, v); }
    public void setGroupEnabled(int g, boolean e) { m.setGroupEnabled(g, e); }
    public boolean hasVisibleItems() { return m.hasVisibleItems(); }
    public MenuItem findItem(int i) { return m.findItem(i); }
    public int size() { return m.size(); }
    public MenuItem getItem(int i) { return m.getItem(i); }
    public void close() { m.close(); }
    public boolean performShortcut(int k, KeyEvent e, int f) { return m.performShortcut(k, e, f); }
    public boolean isShortcutKey(int k, KeyEvent e) { return m.isShortcutKey(k, e); }
    public boolean performIdentifierAction(int i, int f) { return m.performIdentifierAction(i, f); }
    public void setQwertyMode(boolean q) { m.setQwertyMode(q); }
}
