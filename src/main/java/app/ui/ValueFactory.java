/*
 * defaultFactory is one shared instance of kind 0; kind never changes after construction.
 */
package app.ui;

// Schema factory of the built-in kind.
public final class ValueFactory implements SchemaInfoFactory {
    public static final ValueFactory defaultFactory = new ValueFactory(0);
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }
}
