/*
 * Converts a JSON string into an object of the given reflective type.
 */
package app.ui;

import java.lang.reflect.Type;

// The API client's JSON converter: parses a response body into the call's type.
public class HeaderInterceptor {
    public Object convert(String json, Type type) {
        // The empty param array means no extra parser features are added.
        return JsonParser.parseObject(json, type, JsonConfig.global, JsonParser.defaultFeatures, new JsonParam[0]);
    }
}
