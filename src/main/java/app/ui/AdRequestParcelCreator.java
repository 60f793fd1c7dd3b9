/*
 * Parcelable creator whose newArray returns an AdRequestParcel array of the requested size with
 * every slot null, so typed arrays can be built when unparcelling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

// Creator of AdRequestParcel; no ad request is ever read back.
public final class AdRequestParcelCreator implements Parcelable.Creator {
    public final int kind;

    public AdRequestParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
