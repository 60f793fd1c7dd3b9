/*
 * EMPTY is one shared instance for work that carries no data.
 */
package app.ui;

// Key-value data of background work.
public final class WorkData {
    public static final WorkData EMPTY = new WorkData();
}
