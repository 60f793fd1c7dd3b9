/*
 * Tree node with a region id that starts as the empty string. Its collect and applyStyles methods
 * leave the collections they are given unchanged, so callers get back whatever they passed in.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

// Stand-in for a subtitle document node: it holds no timed content.
public class SubtitleNode {
    public String regionId = "";

    public void collectEventTimes(TreeSet times, boolean includeChildren) {
    }

    public void collectImages(long timeUs, String regionId, ArrayList out) {
    }

    public void collectText(long timeUs, boolean descendsPNode, String regionId, TreeMap out) {
    }

    public void applyStyles(long timeUs, Map styles, Map regions, String regionId, TreeMap out) {
    }
}
