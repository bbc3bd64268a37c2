/*
 * Builds a TLS socket factory whose trust managers are initialised from a BKS keystore stored as
 * an Android raw resource. Any exception, such as a wrong passphrase or a missing resource, is
 * logged and turns into a null return, which callers must handle.
 */
package com.garnoto.tile.utils;

import android.content.Context;

import com.pelsaza.android.log.TLog;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    public static final String TAG = SslUtils.class.getName();

    public static SSLSocketFactory getSslSocketFactory(Context context, int crtIdentifier, String passphrase) {
        try {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream in = context.getResources().openRawResource(crtIdentifier);
            try {
                // The passphrase checks the keystore's integrity, and a null passphrase throws
                // inside toCharArray, which the outer catch turns into null.
                keyStore.load(in, passphrase.toCharArray());
            } finally {
                // The resource stream is closed in the finally block even when load throws.
                in.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            TLog.d(TAG, "getSSLSocketFactory e=" + e);
            return null;
        }
    }
}
