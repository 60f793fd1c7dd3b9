/*
 * A SchemaInfoFactory holding an array of further factories, kept as it was passed in.
 */
package app.ui;

public final class CompositeInfoFactory implements SchemaInfoFactory {
    public final SchemaInfoFactory[] factories;

    public CompositeInfoFactory(SchemaInfoFactory[] factories) {
        this.factories = factories;
    }
}
