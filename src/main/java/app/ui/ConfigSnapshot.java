/*
 * Copies nine configuration values from a ConfigSource into final fields at construction, so later
 * changes to the source's primitive fields do not reach the snapshot, while the policy reference
 * is shared rather than copied. The source must be non-null.
 */
package app.ui;

public final class ConfigSnapshot {
    public final boolean cacheEnabled;
    public final int maxSize;
    public final boolean secure;
    public final int timeout;
    public final CachePolicy policy;
    public final boolean strict;
    public final boolean verbose;
    public final int threshold;
    public final int retryCount;

    public ConfigSnapshot(ConfigSource source) {
        this.cacheEnabled = source.cacheEnabled;
        this.maxSize = source.maxSize;
        this.secure = source.secure;
        this.timeout = source.timeout;
        this.policy = source.policy;
        this.strict = source.strict;
        this.verbose = source.verbose;
        this.threshold = source.threshold;
        this.retryCount = source.retryCount;
    }
}
