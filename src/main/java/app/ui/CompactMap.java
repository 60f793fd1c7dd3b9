/*
 * A HashMap from objects to objects that adds no members.
 */
package app.ui;

import java.util.HashMap;

public final class CompactMap extends HashMap<Object, Object> {
}
