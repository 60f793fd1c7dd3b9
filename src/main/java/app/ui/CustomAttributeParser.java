/*
 * Takes a context, an XML pull parser and a target map; parse reads nothing from the parser and
 * leaves the map unchanged.
 */
package app.ui;

import android.content.Context;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

public class CustomAttributeParser {
    public static void parse(Context context, XmlPullParser parser, HashMap into) {
    }
}
