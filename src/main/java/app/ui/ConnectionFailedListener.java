/*
 * Extends ConnectionFailureListener without adding methods, so it receives ConnectionStatus
 * failures.
 */
package app.ui;

public interface ConnectionFailedListener extends ConnectionFailureListener {
}
