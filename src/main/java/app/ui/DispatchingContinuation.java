/*
 * Abstract Kotlin continuation base that adds no members of its own.
 */
package app.ui;

public abstract class DispatchingContinuation<T> implements kotlin.coroutines.Continuation<T> {
}
