/*
 * Shows a help page in a JavaScript-enabled web view and turns one kind of support link into a
 * pre-filled external request. onCreate reads the activity's arguments and settles the URL, and
 * onCreateView clears cookies and loads it. The nested web view client intercepts every
 * navigation. Links matching the new-request pattern get the user's email, tile name, tile count
 * and fixed fields appended, then open in an external viewer; every other link loads in place.
 * Back actions step through the web history before finishing the activity.
 */
package com.garnoto.tile.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarBaseFragment;
import com.garnoto.tile.fragments.WebFragment;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

public class InAppHelpFragment extends Hilt_InAppHelpFragment {

    public static final int DEFAULT_INDEX = 0;
    public String title2;
    public String urlToLoad;
    public boolean isGen1Tile;
    public AuthenticationDelegate authenticationDelegate;
    public TilesDelegate tilesDelegate;
    public String tileName;
    /**
     * Bound in onCreateView; InAppHelpActivity reads this field directly for its back handling.
     */
    @BindView(R.id.webView) WebView webView;

    public LocalizationUtils localizationUtils;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from InAppHelpActivity, which sets all five keys read here.
        isGen1Tile = getArguments().getBoolean("EXTRA_IS_GEN_1_TILE");
        tileName = getArguments().getString("EXTRA_TILE_NAME");
        title2 = getArguments().getString("EXTRA_TITLE");
        boolean shouldAppendZendeskBase = getArguments().getBoolean("EXTRA_SHOULD_APPEND_ZENDESK_BASE", true);
        String url = getArguments().getString("EXTRA_URL_TO_LOAD");
        // A missing URL falls back to the default relative help path, which then goes through the
        // same base-prepending step.
        if (url == null) url = "categories/201851757-Need-Help-?app=1"; // default to "app help"

        if (shouldAppendZendeskBase) {
            // localizationUtils is injected during onAttach, which runs before onCreate, so it is
            // available here.
            urlToLoad = localizationUtils.buildHelpCenterUrl(url);
        } else {
            urlToLoad = url;
        }
    }

    @Override
    public final void setupActionBar(DynamicActionBarView actionBar) {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG);
        actionBar.setActionBarTitle(title2);
    }

    @Override
    public final void onActionBarLeftClick(DynamicActionBarView actionBar) {
        Activity activity = getActivity();
        activity.finish();
    }

    @Override
    public final void onActionBarBackClicked(DynamicActionBarView actionBar) {
        boolean didHandle = false;
        if (webView.canGoBack()) {
            webView.goBack();
            didHandle = true;
        }
        if (!didHandle) {
            Activity activity = getActivity();
            activity.finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_web, container, false);
        ButterKnife.bind(this, rootView);
        // Clearing and flushing cookies before the first load means the help site starts with no
        // stored cookies each time the view is created.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.setWebViewClient(new InAppHelpWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(urlToLoad);
        return rootView;
    }

    public class InAppHelpWebViewClient extends WebFragment.TileWebViewClient {

        public InAppHelpWebViewClient() {
            super();
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
            // The sentinel parameter marks a URL that was already rewritten, so such a URL takes
            // the else branch and loads in place rather than being rewritten again.
            if (url.matches("https:\\/\\/support\\.helpdesk\\.example\\/hc\\/en-us\\/requests\\/new\\?request\\[ticket_form_id\\]=51997.*") &&
                !url.contains("alreadymodifiedsentinel=1")) {
                StringBuilder builder = new StringBuilder(url);
                // Chooses ? or & so the sentinel either starts a query or extends the existing
                // one; every later parameter begins with & from buildQueryParam.
                if (!url.contains("?")) {
                    builder.append("?alreadymodifiedsentinel=1");
                } else {
                    builder.append("&alreadymodifiedsentinel=1");
                }

                try {
                    String tileName = InAppHelpFragment.this.tileName;
                    String email = authenticationDelegate.getEmail();
                    builder.append(buildQueryParam("request[anonymous_requester_email]", email));
                    // The tile name field is left out when the name is null or empty.
                    if (!TextUtils.isEmpty(tileName))
                        builder.append(buildQueryParam("request[custom_fields][25032467]", tileName));
                    builder.append(buildQueryParam("request[subject]", "Out of Range Connectivity In-App Troubleshooting Issue"));
                    builder.append(buildQueryParam("request[custom_fields][25032377]", "tf_tqt_tile_shows_as__out_of_range"));
                    builder.append(buildQueryParam("request[custom_fields][25032227]", "tf_platform_android"));
                    // Example: when isGen1Tile is true the value is "tiletype_gen1", otherwise
                    // "tiletype_gen2".
                    builder.append(buildQueryParam("request[custom_fields][27401397]", isGen1Tile ? "tiletype_gen1" : "tiletype_gen2"));
                    builder.append(buildQueryParam("request[custom_fields][25032477]", email));
                    builder.append(buildQueryParam("request[custom_fields][25032557]", String.valueOf(tilesDelegate.getNumUserTiles())));
                } catch (UnsupportedEncodingException e) {
                    Timber.Forest.e("inapp params e=" + e);
                }
                String finalUrl = builder.toString();
                // Opens the augmented URL with ACTION_VIEW and leaves this web view on its current
                // page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)));
            } else {
                webview.loadUrl(url);
            }
            return true;
        }

        public static String buildQueryParam(String key, String value) throws UnsupportedEncodingException {
            // Only the value goes through Uri.encode; the key, brackets included, is appended
            // unencoded. Example: key "request[subject]" with value "a b" gives
            // "&request[subject]=a%20b".
            return new StringBuilder("&").append(key).append("=").append(Uri.encode(value,"UTF-8")).toString();
        }
    }
}
