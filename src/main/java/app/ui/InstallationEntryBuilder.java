/*
 * Collects fields, then copies them into a new InstallationEntry.
 */
package app.ui;

public class InstallationEntryBuilder {
    public String fid, authToken, refreshToken, fisError;
    public InstallationStatus status;
    public Long tokenCreationEpochInSecs, expiresInSecs;

    public InstallationEntryBuilder setStatus(InstallationStatus status) {
        this.status = status;
        return this;
    }

    /**
     * Each call makes a fresh entry. The two Long fields are unboxed into long, so both must be
     * set before build.
     */
    public InstallationEntry build() {
        InstallationEntry e = new InstallationEntry();
        e.fid = fid;
        e.status = status;
        e.authToken = authToken;
        e.refreshToken = refreshToken;
        e.fisError = fisError;
        e.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        e.expiresInSecs = expiresInSecs;
        return e;
    }
}
