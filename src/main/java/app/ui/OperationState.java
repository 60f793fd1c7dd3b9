/*
 * isEmpty treats null and an empty collection alike and returns true for both.
 */
package app.ui;

import java.util.Collection;

// State of a background operation: in progress, success or failure.
public class OperationState {
    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }
}
