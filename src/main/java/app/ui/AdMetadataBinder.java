/*
 * Declares a binder interface returning a Bundle, an AdDetails object, three strings and a list.
 */
package app.ui;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AdMetadataBinder extends IInterface {
    Bundle zze();

    AdDetails zzf();

    String zzg();

    String zzh();

    String zzi();

    List zzj();
}
