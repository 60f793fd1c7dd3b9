/*
 * Holds a task, its result and a DelegateFuture that each instance creates with a null argument.
 */
package app.ui;

// Completer side of a WeakListenableFuture.
public class Owner {
    public Object task;
    public Object result;
    public DelegateFuture dispatcher = new DelegateFuture(null);
}
