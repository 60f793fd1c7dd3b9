/*
 * Lazily builds one process-wide provider and answers feature and ad queries from the config it
 * cached.
 */
package app.ui;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;

// Reads AboutConfig once from the asset about_config.json.
public final class AboutConfigProvider {
    private static AboutConfigProvider instance;
    private final AboutConfig config;

    private AboutConfigProvider(AboutConfig config) {
        this.config = config;
    }

    /**
     * The lock makes the first read happen once, and the context is used only to open the asset.
     * On a missing or malformed asset the failure is logged and a null config is cached, so later
     * calls never retry; getConfig and getFeatures then return null and isAdEnabled returns false.
     */
    public static synchronized AboutConfigProvider from(Context context) {
        if (instance == null) {
            AboutConfig config = null;
            try (InputStream in = context.getAssets().open("about_config.json")) {
                config = JSON.parseObject(in, AboutConfig.class);
            } catch (Exception e) {
                KotlinIntrinsics.logException(e);
            }
            instance = new AboutConfigProvider(config);
        }
        return instance;
    }

    public AboutConfig getConfig() {
        return config;
    }

    public AboutConfig.AboutFeatures getFeatures() {
        return config == null ? null : config.features;
    }

    public boolean isAdEnabled() {
        return config != null && config.adEnabled;
    }
}
