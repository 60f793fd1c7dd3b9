/*
 * Keeps a raw WeakHashMap, whose entries disappear once their keys are no longer strongly
 * reachable.
 */
package app.ui;

import java.util.WeakHashMap;

public class ReceiverRegistry {
    public final WeakHashMap receiverMap = new WeakHashMap();
}
