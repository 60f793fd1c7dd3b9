/*
 * Exposes fastjson's global ParserConfig as one shared constant.
 */
package app.ui;

import com.alibaba.fastjson.parser.ParserConfig;

public final class JsonConfig {
    public static final ParserConfig global = ParserConfig.getGlobalInstance();
}
