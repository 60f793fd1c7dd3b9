// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzov {
    public Object audioAttributes, routedDevice;

    public void onNewAudioCapabilities(zzop capabilities) {}
}
