/*
 * Receives a replacement list of items.
 */
package app.ui;

import java.util.ArrayList;

public interface ListReceiver {
    void updateList(ArrayList items);
}
