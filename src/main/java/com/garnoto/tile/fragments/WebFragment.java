package com.garnoto.tile.fragments;

import android.webkit.WebViewClient;

/**
 * Base of the screens that show a web page under the app's action bar. Their web view clients
 * extend TileWebViewClient.
 */
public abstract class WebFragment extends ActionBarBaseFragment {

    /**
     * The web view client of these screens; it loads pages in the web view.
     */
    public class TileWebViewClient extends WebViewClient {
    }
}
