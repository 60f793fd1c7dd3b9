/*
 * Mutable settings for caching, security, timeouts, logging and retries; all start at Java
 * defaults, that is false, 0 or null.
 */
package app.ui;

public class ConfigSource {
    public boolean cacheEnabled;
    public int maxSize;
    public boolean secure;
    public int timeout;
    public CachePolicy policy;
    public boolean strict;
    public boolean verbose;
    public int threshold;
    public int retryCount;
}
