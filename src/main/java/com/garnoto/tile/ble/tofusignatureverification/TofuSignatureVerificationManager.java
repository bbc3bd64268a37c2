/*
 * Picks a verifier by version string and runs it on a file, turning the outcome into a three-way
 * code. Verifiers are tried in list order, and the first that accepts the version decides.
 */
package com.garnoto.tile.ble.tofusignatureverification;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class TofuSignatureVerificationManager {
    /**
     * Holds verifiers in insertion order; the constructor adds exactly one.
     */
    public final ArrayList<TofuSignatureVerification> verifiers = new ArrayList<>();

    public TofuSignatureVerificationManager(MateTofuSignatureVerification verification) {
        verifiers.add(verification);
    }

    // Returns 1 if verified, 0 if verification failed, 2 if no file or no verifier supports the version
    public int verify(String version, File file) {
        if (file == null) {
            // A missing file gives the same code as an unsupported version, before any verifier is
            // consulted.
            return 2;
        }
        Iterator<TofuSignatureVerification> iterator = verifiers.iterator();
        while (iterator.hasNext()) {
            TofuSignatureVerification verification = iterator.next();
            // The first match returns at once, so later verifiers are never tried for that
            // version. A null version is passed through, and the registered verifier rejects it.
            if (verification.isVersionSupported(version)) {
                return verification.verify(file) ? 1 : 0;
            }
        }
        return 2;
    }
}
