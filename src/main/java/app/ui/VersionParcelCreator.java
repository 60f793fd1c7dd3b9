/*
 * newArray returns a VersionParcel array of the requested size with every slot null, and
 * createFromParcel returns null whatever the parcel holds, so callers never get objects from it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Creator of VersionParcel; nothing is read back.
public final class VersionParcelCreator implements Parcelable.Creator {
    public final int kind;

    public VersionParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new VersionParcel[size];
    }
}
