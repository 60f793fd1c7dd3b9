/*
 * Serializes any object to a JSON string with fastjson's defaults.
 */
package app.ui;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }
}
