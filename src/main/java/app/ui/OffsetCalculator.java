/*
 * Computes, by recursion over layout node dependencies, the smallest and largest offsets a node
 * can reach from a given starting offset. Dependencies owned by the same run are skipped, and
 * nodes owned by a HelperRun end the walk at the given offset.
 */
package app.ui;

import java.util.ArrayList;

public final class OffsetCalculator {
    public LayoutRun run;
    public ArrayList runs;

    // Smallest offset reachable from the node through its dependencies
    public static long minOffset(LayoutNode node, long j) {
        // A HelperRun owner ends the walk and returns j unchanged.
        LayoutRun owner = node.owner;
        ArrayList arrayList = node.dependencies;
        if (owner instanceof HelperRun) {
            return j;
        }
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            // Entries that are not LayoutNode instances are ignored.
            LayoutNode next = arrayList.get(i) instanceof LayoutNode ? (LayoutNode) arrayList.get(i) : null;
            // Each dependency in another run is reached at j plus its own margin, not at the
            // running minimum.
            if (next != null && next.owner != owner) {
                j2 = Math.min(j2, minOffset(next, j + next.margin));
            }
        }
        // At a run's end node the walk also crosses back through the run. For example, j 100, wrap
        // size 30 and start margin 5 give position 70 and a candidate of 65, and the smallest of
        // these and the start node's result is returned.
        if (node == owner.end) {
            long position = j - owner.getWrapSize();
            return Math.min(Math.min(j2, minOffset(owner.start, position)), position - owner.start.margin);
        }
        return j2;
    }

    // Largest offset reachable from the node through its dependencies
    public static long maxOffset(LayoutNode node, long j) {
        LayoutRun owner = node.owner;
        ArrayList arrayList = node.dependencies;
        if (owner instanceof HelperRun) {
            return j;
        }
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            LayoutNode next = arrayList.get(i) instanceof LayoutNode ? (LayoutNode) arrayList.get(i) : null;
            if (next != null && next.owner != owner) {
                j2 = Math.max(j2, maxOffset(next, j + next.margin));
            }
        }
        // Mirror of the end case in minOffset: from the start node the walk adds the wrap size and
        // subtracts the end margin, so j 100, wrap 30 and end margin 5 give 130 and 125.
        if (node == owner.start) {
            long position = owner.getWrapSize() + j;
            return Math.max(Math.max(j2, maxOffset(owner.end, position)), position - owner.end.margin);
        }
        return j2;
    }
}
