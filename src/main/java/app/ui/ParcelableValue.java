/*
 * Narrows Parcelable to a named type that adds no methods.
 */
package app.ui;

import android.os.Parcelable;

public interface ParcelableValue extends Parcelable {
}
