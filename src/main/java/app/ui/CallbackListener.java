/*
 * Marker interface that adds nothing beyond what BaseListener declares.
 */
package app.ui;

public interface CallbackListener extends
        BaseListener {
}
