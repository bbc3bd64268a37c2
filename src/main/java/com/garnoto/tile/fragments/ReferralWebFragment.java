/*
 * Serves a web fragment whose client sends mailto: links to an email app chooser and hands every
 * other URL to the inherited client handling. The client is created on first request and reused
 * afterwards.
 */
package com.garnoto.tile.fragments;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnoto.tile.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public class ReferralWebFragment extends WebFragment {

    public static final int DEFAULT_VALUE = 0;

    public WebViewClient webViewClient;

    @Override
    public final WebViewClient getWebViewClient() {
        // Created on the first call and reused while the field stays set.
        if (webViewClient == null) {
            webViewClient = new ReferralWebViewClient();
        }
        return webViewClient;
    }

    public class ReferralWebViewClient extends TileWebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto: links are sent to an email app chooser with their subject and body.
            if (url.startsWith("mailto:")) {
                // Expects the URL to be mailto:?subject=S&body=B, so
                // mailto:?subject=Hi&body=Join gives subject Hi and body Join.
                String[] parts = url.split("&");
                String subject = parts[0];
                // Without an ampersand the body is empty; any parts after the second are dropped.
                String body = parts.length > 1 ? parts[1] : "";
                try {
                    subject = URLDecoder.decode(subject, "UTF-8");
                    body = URLDecoder.decode(body, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("e=" + e);
                }
                // For mailto:?subject=Hi%20there, decoding gives mailto:?subject=Hi there, and
                // this step leaves Hi there.
                subject = subject.replaceFirst("mailto:\\?subject=", "");
                body = body.replaceFirst("body=", "");
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
                return true;
            } else {
                // The parent's result is ignored, so this method reports true for every URL.
                super.shouldOverrideUrlLoading(view, url);
            }

            return true;
        }
    }
}
