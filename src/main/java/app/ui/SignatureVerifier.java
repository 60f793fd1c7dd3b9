/*
 * Fetches the package's signing certificates, fingerprints each one, and compares the results
 * against the expected string.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

// Integrity check: the MD5 fingerprint ("AA:BB:...") of a signing certificate of pkg must equal the expected one.
// A mismatch is reported when asked; the result tells whether it matched.
public final class SignatureVerifier {
    public static boolean verify(Context context, String packageName, String expected, boolean report) {
        boolean matched = false;
        try {
            // A package that is not found throws here and is handled by the catch below.
            Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // A null signatures array leaves matched false.
            if (signatures != null) {
                for (Signature signature : signatures) {
                    StringBuilder fingerprint = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("MD5").digest(signature.toByteArray())) {
                        // Each digest byte becomes two uppercase hex digits joined by colons, e.g.
                        // bytes 0x0A and 0xFF give "0A:FF".
                        fingerprint.append(fingerprint.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    // One matching certificate is enough, and |= keeps a match found earlier. Case
                    // is ignored, so an expected value written in lowercase still matches.
                    matched |= fingerprint.toString().equalsIgnoreCase(expected);
                }
            }
        } catch (Exception e) {
            // A missing package, an unavailable digest or any other error counts as no match, even
            // if a match was found before the failure.
            matched = false;
        }
        if (!matched && report) AppRuntime.reportError(new SecurityException("Signature mismatch: " + packageName));
        return matched;
    }
}
