/*
 * Parses through fastjson, turning app-level params into fastjson features.
 */
package app.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.lang.reflect.Type;

// JSON parsing, handed on to fastjson.
public final class JsonParser {
    public static final int defaultFeatures = JSON.DEFAULT_PARSER_FEATURE;

    public static <T> T parseObject(String text, Type type, ParserConfig config, int features, JsonParam... params) {
        Feature[] extra = new Feature[params.length];
        // Each param maps by name through Feature.valueOf, which throws IllegalArgumentException
        // for an unknown name; no params gives an empty array.
        for (int i = 0; i < params.length; i++) extra[i] = Feature.valueOf(params[i].name());
        return JSON.parseObject(text, type, config, features, extra);
    }
}
