/*
 * Declares an empty abstract subclass of Worker with no members.
 */
package app.ui;

public abstract class WorkerBase extends Worker {
}
