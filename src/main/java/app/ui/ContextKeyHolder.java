/*
 * An abstract Kotlin CoroutineContext element that adds nothing of its own.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextKeyHolder implements CoroutineContext.Element {
}
