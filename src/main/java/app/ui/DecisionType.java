/*
 * Immutable pair of a name and an ordinal, an enum-like value whose text form is just its name.
 */
package app.ui;

public final class DecisionType {
    public final String name;
    public final int ordinal;

    public DecisionType(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
