/*
 * Holds a double as a JsValue. getValue boxes it into a new Double on each call.
 */
package app.ui;

public final class NumberValue implements JsValue {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
