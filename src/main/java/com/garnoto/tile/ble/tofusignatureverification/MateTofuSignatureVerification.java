/*
 * Supplies one variant of signature verification: where the hash and signature sit in a file, the
 * fixed public key to check against, and which version strings it accepts. The verify logic in the
 * base class calls these three methods.
 */
package com.garnoto.tile.ble.tofusignatureverification;

import com.pelsaza.utils.common.BytesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MateTofuSignatureVerification extends TofuSignatureVerification {
    @Override
    public HashAndSignature readHashAndSignature(File file) {
        // Returning null here makes the base verify() return false.
        if (file == null) {
            return null;
        }
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // Skip the 8-byte header, then read the 32-byte hash and the 64-byte signature
            fileInputStream.read(new byte[8]);
            // With an 8-byte header, the hash is read from bytes 8 to 39 and the signature from
            // bytes 40 to 103.
            byte[] hash = new byte[32];
            fileInputStream.read(hash);
            byte[] signature = new byte[64];
            fileInputStream.read(signature);
            return new HashAndSignature(hash, signature);
        } catch (IOException e) {
            // Any read or open error becomes null, which verify() treats as a failed check.
            return null;
        }
    }

    @Override
    public byte[] getPublicKey() {
        // These bytes are decoded as a point on secp256k1 by createSigner.
        return BytesUtils.hexStringToBytes("04213be8a14412e19df182808850fa4e0f22d712e714d66e5ffdbd2b6dfc344e794a9f26900887b95f126503e527a5f84a564f9030164aea3eadacb755b1dbb41e");
    }

    @Override
    public boolean isVersionSupported(String version) {
        if (version == null) {
            return false;
        }
        // Only strings starting with "01." match. For example, "01.20.3" is accepted, while "1.20"
        // and "02.00" are rejected.
        return version.startsWith("01.");
    }
}
