/*
 * Implements CryptoDelegate on top of CryptoUtils. Every derivation runs CryptoUtils.computeMac
 * over the given parts and keeps a fixed prefix or slice of the result. Random values come from
 * the shared CryptoUtils.secureRandom.
 */
package com.pelsaza.toa.processor;

import android.util.Pair;

import com.pelsaza.utils.common.BytesUtils;
import com.pelsaza.utils.common.CryptoUtils;

import java.util.Arrays;

import timber.log.Timber;

public class TileCryptoManager implements CryptoDelegate {

    @Override
    public final byte[] generateRandom14() {
        byte[] random = new byte[14];
        CryptoUtils.secureRandom.nextBytes(random);
        return random;
    }

    @Override
    public final byte[] deriveKey16(byte[] key, byte[] p1, byte[] p2) {
        // Keeps the first 16 bytes of the MAC, so computeMac must return at least 16 bytes or
        // arraycopy throws.
        byte[] out = new byte[16];
        byte[] token = CryptoUtils.computeMac(key, p1, p2);
        System.arraycopy(token, 0, out, 0, 16);
        return out;
    }

    @Override
    public final byte[] deriveKey4(byte[] key, byte[] p1, byte[] p2, byte[] p3, byte[] p4) {
        // Keeps only the first 4 bytes of the MAC over the four parts.
        byte[] out = new byte[4];
        byte[] token = CryptoUtils.computeMac(key, p1, p2, p3, p4);
        System.arraycopy(token, 0, out, 0, 4);
        return out;
    }

    @Override
    public final byte[] computeMac4(byte[] key, byte[] p1, byte[] p2, byte[] p3) {
        byte[] out = new byte[4];
        byte[] token = CryptoUtils.computeMac(key, p1, p2, p3);
        System.arraycopy(token, 0, out, 0, 4);
        return out;
    }

    @Override
    public final byte[] decryptAndVerify(byte[] key, byte[] nonce, byte[] cipherText, byte[] mac) {
        // Returns the plaintext only when the MAC returned by decrypt matches the supplied one;
        // otherwise it returns null, which callers must check for.
        Pair<byte[], byte[]> dec = CryptoUtils.decrypt(key, nonce, cipherText);
        return Arrays.equals(mac, dec.second) ? dec.first : null;
    }

    @Override
    public final byte[] computeMacWithType(byte[] key, byte[] p1, byte[] p2, byte type, byte[] p4) {
        byte[] out = new byte[16];
        // The single type byte becomes its own one-byte part, placed between p2 and p4 in the MAC
        // input.
        byte[] token = CryptoUtils.computeMac(key, p1, p2, new byte[] { type }, p4);
        System.arraycopy(token, 0, out, 0, 16);
        return out;
    }

    @Override
    public final String deriveHexKey32(String appRandom, String masterKey, byte[] tileRandom) {
        byte[] fullKey = CryptoUtils.computeMac(BytesUtils.fromHexString(masterKey),
                BytesUtils.fromHexString(appRandom),
                tileRandom);

        // Truncate the hex to the first 32 characters (128 bits)

        return BytesUtils.toHexString(fullKey).substring(0, 32);
    }

    @Override
    public final String deriveHexKey16(String key, byte[] data) {
        byte[] fullKey = CryptoUtils.computeMac(BytesUtils.fromHexString(key),
                data);

        // Truncate the hex to the first 16 characters (64 bits)
        return BytesUtils.toHexString(fullKey).substring(0, 16);
    }

    @Override
    public final byte[] authenticate(byte[] appRandom, byte[] key, byte[] tileRandom, byte[] secSesKey, byte[] cookie) {
        byte[] aco = new byte[24];
        byte[] sresTmp = new byte[4];
        final byte[] mac = CryptoUtils.computeMac(appRandom, key, tileRandom);
        System.arraycopy(mac, 4, sresTmp, 0, 4);
        // Reads up to byte 31, so the first MAC must be at least 32 bytes long.
        System.arraycopy(mac, 8, aco, 0, 24);
        Timber.d("sres:  %s", BytesUtils.toLogString(secSesKey));
        Timber.d("sresT: %s", BytesUtils.toLogString(sresTmp));
        // An exact 4-byte match is needed; a secSesKey of any other length never matches, so the
        // method returns null.
        byte[] verifiedAco = Arrays.equals(secSesKey, sresTmp) ? aco : null;
        byte[] myPayload = null;
        if (verifiedAco != null) {
            Timber.d("ACO NOT NULL");
            myPayload = new byte[16];
            final byte[] payloadMac = CryptoUtils.computeMac(appRandom, verifiedAco, cookie);
            System.arraycopy(payloadMac, 0, myPayload, 0, 16);
        } else {
            Timber.d(" ACO NULL");
        }
        return myPayload;
    }

    @Override
    public final byte[] generateRandom16() {
        byte[] random = new byte[16];
        CryptoUtils.secureRandom.nextBytes(random);
        return random;
    }

    @Override
    public final byte[] generateRandom4() {
        byte[] random = new byte[4];
        CryptoUtils.secureRandom.nextBytes(random);
        return random;
    }
}
