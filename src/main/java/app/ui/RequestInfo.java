/*
 * An AbstractParcelable whose writeToParcel writes nothing, so no field crosses a parcel, and
 * getResponseInfo always returns null.
 */
package app.ui;

import android.os.Parcel;

// Ad request details; no response is ever held.
public class RequestInfo extends AbstractParcelable {
    public Object getResponseInfo() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
