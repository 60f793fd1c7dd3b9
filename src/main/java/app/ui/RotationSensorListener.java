/*
 * Turns rotation-vector sensor events into a 3x3 rotation matrix that matches the current display
 * rotation, and shares it with readers. Each event in zza is converted with SensorManager,
 * remapped by the display rotation and transposed, then copied under lock into rotationMatrix
 * before the optional listener is notified. copyRotationMatrix reads that matrix under the same
 * lock, and unregister detaches from the SensorManager and drops the handler.
 */
package app.ui;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzccd;
import com.google.android.gms.internal.ads.zzftd;
import com.google.android.gms.internal.ads.zzftg;

public final class RotationSensorListener extends zzftg {
    /**
     * rawMatrix and remappedMatrix are scratch buffers that zza writes outside the lock; only
     * rotationMatrix is guarded by lock.
     */
    public final float[] rawMatrix;
    public final SensorManager sensorManager;
    public final Display display;
    
    public final float[] remappedMatrix;
    public zzccd listener;
    public final Object lock;
    /**
     * Null until the first non-zero event, which copyRotationMatrix reports by returning false.
     */
    public float[] rotationMatrix;
    
    public zzftd handler;

    public RotationSensorListener(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorManager = manager;
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.rawMatrix = new float[9];
        this.remappedMatrix = new float[9];
        this.lock = new Object();
    }

    /**
     * Does nothing once handler is null, so repeated calls have no effect; otherwise it posts a
     * DispatchRunnable on the handler before clearing it.
     */
    public final void unregister() {
        if (this.handler == null) {
            return;
        }
        this.sensorManager.unregisterListener(this);
        this.handler.post(new DispatchRunnable(6));
        this.handler = null;
    }

    /**
     * fArr must hold at least nine floats; it is left untouched when false is returned.
     */
    public final boolean copyRotationMatrix(float[] fArr) {
        synchronized (this.lock) {
            if (this.rotationMatrix != null) {
                System.arraycopy(this.rotationMatrix, 0, fArr, 0, 9);
                return true;
            }
            return false;
        }
    }

    @Override
    public final void zza(SensorEvent sensorEvent) {
        float[] fArr = sensorEvent.values;
        // An all-zero vector is skipped, which leaves the previous matrix in place.
        if (fArr[0] == 0.0f && fArr[1] == 0.0f && fArr[2] == 0.0f) {
            return;
        }
        synchronized (this.lock) {
            if (this.rotationMatrix == null) {
                this.rotationMatrix = new float[9];
            }
        }
        SensorManager.getRotationMatrixFromVector(this.rawMatrix, fArr);
        // ROTATION_0 and any unknown value copy the raw matrix unchanged.
        int rotation = this.display.getRotation();
        // ROTATION_90 maps the new x and y axes to (Y, -X), ROTATION_180 to (-X, -Y) and
        // ROTATION_270 to (-Y, X).
        if (rotation != Surface.ROTATION_90) {
            if (rotation != Surface.ROTATION_180) {
                if (rotation != Surface.ROTATION_270) {
                    System.arraycopy(this.rawMatrix, 0, this.remappedMatrix, 0, 9);
                } else {
                    SensorManager.remapCoordinateSystem(this.rawMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, this.remappedMatrix);
                }
            } else {
                SensorManager.remapCoordinateSystem(this.rawMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, this.remappedMatrix);
            }
        } else {
            SensorManager.remapCoordinateSystem(this.rawMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.remappedMatrix);
        }
        // Transpose the remapped 3x3 matrix in place
        float[] fArr2 = this.remappedMatrix;
        // Index i of the row-major array is row i/3, column i%3, so swapping 1 with 3, 2 with 6
        // and 5 with 7 exchanges each off-diagonal pair, while the diagonal at 0, 4 and 8 stays.
        float f = fArr2[1];
        fArr2[1] = fArr2[3];
        fArr2[3] = f;
        float f2 = fArr2[2];
        fArr2[2] = fArr2[6];
        fArr2[6] = f2;
        float f3 = fArr2[5];
        fArr2[5] = fArr2[7];
        fArr2[7] = f3;
        synchronized (this.lock) {
            System.arraycopy(this.remappedMatrix, 0, this.rotationMatrix, 0, 9);
        }
        // Read once into a local so that a concurrent change to listener cannot null it between
        // the check and the call.
        zzccd currentListener = this.listener;
        if (currentListener != null) {
            currentListener.zza();
        }
    }
}
