/*
 * Receives a list of items to show under a key.
 */
package app.ui;

import java.util.ArrayList;

public interface ListHost {
    void showList(ArrayList items, String key);
}
