/*
 * Feeds length bytes, starting at offset, into each of the given digests.
 */
package app.ui;

import java.security.MessageDigest;

public interface DigestSource {
    void updateDigests(MessageDigest[] digests, long offset, int length);
}
