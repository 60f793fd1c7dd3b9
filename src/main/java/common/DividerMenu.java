/*
 * One switch that applies to all groups of the menu at once.
 */
package common;

// A menu that can draw dividers between its groups.
public interface DividerMenu {
    void setGroupDividerEnabled(boolean enabled);
}
