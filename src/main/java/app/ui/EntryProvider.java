/*
 * Interface that supplies a list of entries and creates an object from a Context.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface EntryProvider {
    Object create(Context context);

    List getEntries();
}
