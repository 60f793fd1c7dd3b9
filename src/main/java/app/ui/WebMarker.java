/*
 * Marker type that adds nothing beyond what MarkerBase declares.
 */
package app.ui;

public interface WebMarker extends MarkerBase {
}
