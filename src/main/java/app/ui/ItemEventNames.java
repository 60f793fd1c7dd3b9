/*
 * Builds click event names for items.
 */
package app.ui;

// Binder of ActionItem cells: holds the screen, and names the event logged when an item is tapped.
public final class ItemEventNames {
    public PermissionAwareActivity context;

    public static String eventName(ActionItem item) {
        // getPath is used only when name is null; for example, name "A" gives "promotion_click_A".
        return "promotion_click_" + (item.name != null ? item.name : item.getPath());
    }
}
