/*
 * An Executor subtype that adds no methods of its own.
 */
package app.ui;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
