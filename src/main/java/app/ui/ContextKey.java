/*
 * A Kotlin coroutine context key typed to the element it finds.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
