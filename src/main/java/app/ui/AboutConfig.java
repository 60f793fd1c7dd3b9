/*
 * Plain data tree that fastjson fills from JSON: public fields map to keys and nested static
 * classes map to nested objects. Keys missing from the JSON leave the field initializers below in
 * place.
 */
package app.ui;

// The app's configuration, read from assets/about_config.json by AboutConfigProvider.
public class AboutConfig {
    public boolean adEnabled;
    public AllianceInfo alliance;
    public OpLink codekk;
    public UpdateConfig update;
    public NetConfig net;
    /**
     * AboutConfigProvider.getFeatures returns this, or null when the whole config could not be
     * read.
     */
    public AboutFeatures features;

    public static class AllianceInfo {
        public boolean isShowBrothers;
        public boolean isCooking;
    }

    public static class OpLink {
        public String opUrl;
        public String opTitle;
    }

    // checkInterval in seconds, localDlValidTime in milliseconds.
    public static class UpdateConfig {
        /**
         * Default of one day: 24 × 60 × 60 = 86400 s.
         */
        public long checkInterval = 86400;
        /**
         * Also one day: 86400 s × 1000 = 86400000 ms.
         */
        public long localDlValidTime = 86400000;
    }

    // -1: not set.
    public static class NetConfig {
        public String cacheFileName;
        public long cacheSize = -1;
        public String ua;
        public String uaSuffix;
        public long outLineMaxStale = -1;
    }

    public static class AboutFeatures {
        public boolean isShowManual;
        public String manualUrl;
        public String manualTitle;
        public boolean isShowFAQ;
        public String faqUrl;
        public String faqTitle;
        public boolean isShowUserResearch;
        public String userResearchUrl;
        public String userResearchTitle;
    }
}
