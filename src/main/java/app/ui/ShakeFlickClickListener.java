/*
 * Applies a gesture choice when a dialog button is pressed. It compares the shared AtomicInteger
 * with three given values and sets the owner's gesture setting to SHAKE, FLICK or NONE. It leaves
 * the setting unchanged when the state equals the neutral value, then shows the owner's menu
 * again.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.zzdvg;
import com.google.android.gms.internal.ads.zzdvk;

import java.util.concurrent.atomic.AtomicInteger;

 public final class ShakeFlickClickListener implements DialogInterface.OnClickListener {
        public final AtomicInteger state;
        public final int neutralValue;
        public final int shakeValue;
        public final int flickValue;
        public final DebugMenu owner;

        
        public ShakeFlickClickListener(DebugMenu owner, AtomicInteger state, int neutralValue, int shakeValue, int flickValue) {
            this.owner = owner;
            this.state = state;
            this.neutralValue = neutralValue;
            this.shakeValue = shakeValue;
            this.flickValue = flickValue;
        }

       
       @Override
       public void onClick(DialogInterface dialogInterface, int i) {
           DebugMenu menu = owner;
           zzdvk gestures = menu.gestureSettings;

           // Each comparison rereads state; a value that matches none of the three values sets
           // NONE.
           if (state.get() != neutralValue) {
               if (state.get() == shakeValue) {
                   gestures.zzm(zzdvg.SHAKE);
               } else if (state.get() == flickValue) {
                   gestures.zzm(zzdvg.FLICK);
               } else {
                   gestures.zzm(zzdvg.NONE);
               }
           }
           // Runs in every case, including the neutral one.
           menu.show();
       }
       
    }
