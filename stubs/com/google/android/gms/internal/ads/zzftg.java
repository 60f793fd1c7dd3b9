// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class zzftg implements SensorEventListener {
    public abstract void zza(SensorEvent event);

    public void onSensorChanged(SensorEvent event) { zza(event); }
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
