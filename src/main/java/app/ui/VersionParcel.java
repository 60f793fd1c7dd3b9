/*
 * Parcels a single version number: writeToParcel places one int field (id 2, with a 4-byte size
 * header) inside an object header that finishObjectHeader closes, and the CREATOR reads it back.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionParcel extends AbstractParcelable {
    public static final Parcelable.Creator<VersionParcel> CREATOR = new VersionParcelCreator(9);
    public final int version;

    public VersionParcel(int version) {
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int version = this.version;
        int beginObjectHeader = SafeParcelUtils.beginObjectHeader(parcel, 20293);
        SafeParcelUtils.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(version);
        SafeParcelUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
