/*
 * Mutable holder of a string consumer, which is null until assigned.
 */
package app.ui;

import java.util.function.Consumer;

public class TargetHolder {
    public Consumer<String> target;

    public Consumer<String> getTarget() {
        return target;
    }
}
