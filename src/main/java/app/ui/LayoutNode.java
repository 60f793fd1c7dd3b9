/*
 * Each node belongs to one run; its dependencies list starts empty and its margin starts at zero.
 */
package app.ui;

import java.util.ArrayList;

// One end of a layout run: its margin and the nodes that depend on it.
public class LayoutNode {
    public final LayoutRun owner;
    public final ArrayList dependencies = new ArrayList();
    public int margin;

    public LayoutNode(LayoutRun owner) { this.owner = owner; }
}
