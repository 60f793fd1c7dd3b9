/*
 * Receives the loaded app list as a raw, untyped List.
 */
package app.ui;

import java.util.List;

public interface AppInfoCallback {
    void onAppInfoLoaded(List infos);
}
