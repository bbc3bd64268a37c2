/*
 * Checks ECDSA secp256k1 signatures on files. Subclasses say how to read the hash and signature
 * from a file, which public key applies and which versions they handle. verify() reads the pair,
 * splits the signature into r and s, builds a verifying signer from the subclass key, and checks
 * the hash.
 */
package com.garnoto.tile.ble.tofusignatureverification;

import java.io.File;
import java.math.BigInteger;
import java.security.Security;

import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.crypto.signers.ECDSASigner;
import org.spongycastle.jce.ECNamedCurveTable;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.jce.spec.ECParameterSpec;

public abstract class TofuSignatureVerification {

    /**
     * Holds the arrays passed in without copying them; the getters return those same arrays.
     */
    public static class HashAndSignature {
        public final byte[] hash;
        public final byte[] signature;

        public HashAndSignature(byte[] hash, byte[] signature) {
            this.hash = hash;
            this.signature = signature;
        }

        public byte[] getHash() {
            return hash;
        }

        public byte[] getSignature() {
            return signature;
        }
    }

    public abstract HashAndSignature readHashAndSignature(File file);

    public abstract byte[] getPublicKey();

    public abstract boolean isVersionSupported(String version);

    public TofuSignatureVerification() {
        // Registers the Bouncy Castle provider each time an instance is built.
        Security.addProvider(new BouncyCastleProvider());
    }

    public final ECDSASigner createSigner(byte[] public_key) {
        // Curve parameters come from the named-curve table on every call.
        ECParameterSpec spec = ECNamedCurveTable.getParameterSpec("secp256k1");
        ECDomainParameters params = new ECDomainParameters(spec.getCurve(), spec.getG(), spec.getN());
        // The subclass key bytes are decoded as a point on the curve; bytes that do not form a
        // valid point make decodePoint fail.
        ECPublicKeyParameters publicKey = new ECPublicKeyParameters(spec.getCurve().decodePoint(public_key), params);
        ECDSASigner ecdsaSigner = new ECDSASigner();
        // false puts the signer in verification mode, which needs only the public key.
        ecdsaSigner.init(false, publicKey);
        return ecdsaSigner;
    }

    public boolean verify(File file) {
        if (file == null) {
            // A null file and an unreadable file both produce false rather than an exception.
            return false;
        }

        HashAndSignature hashAndSignature = readHashAndSignature(file);
        if (hashAndSignature == null) {
            return false;
        }
        // The signature is r followed by s, each half of the bytes
        byte[] signature = hashAndSignature.getSignature();
        // For a 64-byte signature, length is 32: r takes bytes 0 to 31 and s takes bytes 32 to 63.
        int length = signature.length / 2;
        byte[] r = new byte[length];
        byte[] s = new byte[length];
        System.arraycopy(signature, 0, r, 0, length);
        System.arraycopy(signature, length, s, 0, length);
        // BigInteger(1, ...) reads r and s as unsigned, so a set top bit does not make them
        // negative. The stored hash is passed to the signer as the digest.
        return createSigner(getPublicKey()).verifySignature(hashAndSignature.getHash(), new BigInteger(1, r), new BigInteger(1, s));
    }
}
