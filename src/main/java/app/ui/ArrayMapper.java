/*
 * A callback that takes a call context and an argument list and returns a script value.
 */
package app.ui;

import java.util.List;

public interface ArrayMapper {
    JsValue invoke(ArrayReducer context, List args);
}
