/*
 * Parcelable base whose describeContents reports 0, meaning no file descriptors.
 */
package app.ui;

import android.os.Parcelable;

// Base of the parcel classes written in the safe-parcel layout.
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
