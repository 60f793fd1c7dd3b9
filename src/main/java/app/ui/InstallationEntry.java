/*
 * Plain mutable fields; the two longs default to zero.
 */
package app.ui;

// A persisted installation record (id, status and tokens).
public class InstallationEntry {
    public String fid, authToken, refreshToken, fisError;
    public InstallationStatus status;
    public long tokenCreationEpochInSecs, expiresInSecs;
}
