/*
 * An interface in this package with no methods, separate from Kotlin's CoroutineContext.
 */
package app.ui;

public interface CoroutineContext {
}
