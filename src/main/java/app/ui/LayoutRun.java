/*
 * Each run owns exactly two nodes, start and end, and both name this run as their owner.
 */
package app.ui;

// A widget's run along one axis, from start to end, with its wrap-content size.
public class LayoutRun {
    public final LayoutNode start = new LayoutNode(this);
    public final LayoutNode end = new LayoutNode(this);
    public long wrapSize;

    public long getWrapSize() { return wrapSize; }
}
