/*
 * The copy constructor clones params, so editing a copy's numbers leaves the source node's array
 * untouched. type stays mutable on both nodes.
 */
package app.ui;

// One command of vector path data and its parameters.
public final class PathNode {
    public char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode node) { this(node.type, node.params.clone()); }
}
