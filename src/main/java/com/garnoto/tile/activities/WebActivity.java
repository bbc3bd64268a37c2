/*
 * Shows one web page in a WebView that the activity builds itself, inside the frame of a layout it
 * shares with the action bar. start() puts the URL and an optional title into the intent. onCreate
 * loads that URL, and getActionBarTitle reads the title back from the same intent.
 * getSmartActionBar and getToastFrame return the actionBarView and frameToast fields as they
 * stand.
 */
package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows one web page under the app's action bar. The page comes in EXTRA_URL and the bar's title
 * in EXTRA_TITLE (none when null).
 */
@AndroidEntryPoint
public class WebActivity extends Hilt_WebActivity {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";

    public FrameLayout frameToast;
    public DynamicActionBarView actionBarView;

    public WebView webView;

    /**
     * Opens the page at url with title on the bar.
     */
    public static void start(Context context, @Nullable String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actionbar_frame);
        new WebActivity_ViewBinding(this, getWindow().getDecorView());

        webView = new WebView(this);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        FrameLayout frame = findViewById(R.id.frame);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no URL the WebView stays blank, and nothing is reported.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Nullable
    @Override
    public DynamicActionBarView getSmartActionBar() {
        return actionBarView;
    }

    @Nullable
    @Override
    protected String getActionBarTitle() {
        // Read from the intent on each call, so a null title given to start() comes back as null
        // here.
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }
}
