/*
 * Returns the very certificate list it was given, so later changes to that list show through get.
 */
package app.ui;

import java.util.List;

public final class CertificateSupplier {
    public final List certificates;

    public CertificateSupplier(List certificates) {
        this.certificates = certificates;
    }

    public List get() {
        return certificates;
    }
}
