/*
 * Collects PoolingContainerListener instances in a mutable, unsynchronized ArrayList that allows
 * duplicates.
 */
package app.ui;

import java.util.ArrayList;

public final class PoolingContainerListenerHolder {
    public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
}
