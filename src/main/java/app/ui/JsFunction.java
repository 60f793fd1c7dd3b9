/*
 * A callable value that takes a context and an argument list and returns a value.
 */
package app.ui;

import java.util.List;

public interface JsFunction extends JsValue {
    JsValue call(ArrayReducer context, List args);
}
