/*
 * Carries an ad request across a Parcel: the ad unit, a timestamp, request info, extras and
 * package, version, locale and session strings. writeToParcel writes the eight fields as numbered
 * entries inside one object header, and the CREATOR reads them back. timeMillis and requestInfo
 * stay mutable after construction, while the other fields are final.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestParcel extends AbstractParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator(5);
    public final String adUnitId;
    public long timeMillis;
    public RequestInfo requestInfo;
    public final Bundle extras;
    public final String packageName;
    public final String appVersion;
    public final String locale;
    public final String sessionId;

    public AdRequestParcel(String adUnitId, long timeMillis, RequestInfo requestInfo, Bundle extras, String packageName, String appVersion, String locale, String sessionId) {
        this.adUnitId = adUnitId;
        this.timeMillis = timeMillis;
        this.requestInfo = requestInfo;
        this.extras = extras;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.locale = locale;
        this.sessionId = sessionId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String adUnitId = this.adUnitId;
        // The returned position must be passed to finishObjectHeader at the end, which fills in
        // the total length; every field written between the two calls forms the object body.
        int beginObjectHeader = SafeParcelUtils.beginObjectHeader(parcel, 20293);
        SafeParcelUtils.writeString(parcel, 1, adUnitId);
        long timeMillis = this.timeMillis;
        // The long has no write helper, so its header (field id 2, size 8 bytes) is written by
        // hand before the raw value.
        SafeParcelUtils.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(timeMillis);
        SafeParcelUtils.writeParcelable(parcel, 3, this.requestInfo, i);
        SafeParcelUtils.writeBundle(parcel, 4, this.extras);
        SafeParcelUtils.writeString(parcel, 5, this.packageName);
        SafeParcelUtils.writeString(parcel, 6, this.appVersion);
        SafeParcelUtils.writeString(parcel, 7, this.locale);
        SafeParcelUtils.writeString(parcel, 8, this.sessionId);
        SafeParcelUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
