/*
 * Shows help pages in a WebView and sends one kind of support-request link to an external viewer
 * with prefilled fields. newInstance packs the options into arguments. onCreate reads them back,
 * falls back to a default relative path and optionally localizes it, and onCreateView loads the
 * result with JavaScript enabled. The inner client intercepts link loads: a matching request-form
 * URL without the marker parameter is rebuilt with the user's email, tile name, tile type and user
 * id and opened through an ACTION_VIEW intent, while every other URL loads in place. Back steps
 * through web history before finishing the activity.
 */
package com.garnoto.tile.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.views.DynamicActionBarView;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class InAppHelpFragment extends WebFragment
{
    public static final String TAG = "com.garnoto.tile.fragments.InAppHelpFragment";

    private static final String EXTRA_IS_GEN_1_TILE = "EXTRA_IS_GEN_1_TILE";
    private static final String EXTRA_TILE_NAME = "EXTRA_TILE_NAME";
    private static final String EXTRA_URL_TO_LOAD = "EXTRA_URL_TO_LOAD";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_SHOULD_APPEND_ZENDESK_BASE = "EXTRA_SHOULD_APPEND_ZENDESK_BASE";

    @BindView(R.id.web_view)
    WebView webView;

    @Inject AuthenticationDelegate authenticationDelegate;

    private boolean isGen1Tile;
    private String tileName;
    private String urlToLoad;
    private String title;

    /**
     * The values travel as fragment arguments, so they survive when the system re-creates the
     * fragment.
     */
    public static InAppHelpFragment newInstance(boolean isGen1Tile, String tileName, String urlToLoad, boolean shouldAppendZendeskBase, String title)
    {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_GEN_1_TILE, isGen1Tile);
        args.putString(EXTRA_TILE_NAME, tileName);
        args.putString(EXTRA_URL_TO_LOAD, urlToLoad);
        args.putBoolean(EXTRA_SHOULD_APPEND_ZENDESK_BASE, shouldAppendZendeskBase);
        args.putString(EXTRA_TITLE, title);
        InAppHelpFragment fragment = new InAppHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // getArguments() is dereferenced without a check, so the fragment must be built through
        // newInstance or some other code that sets arguments.
        isGen1Tile = getArguments().getBoolean(EXTRA_IS_GEN_1_TILE);
        tileName = getArguments().getString(EXTRA_TILE_NAME);
        title = getArguments().getString(EXTRA_TITLE);
        // The default of true applies only when the key is absent, and newInstance always writes
        // the key.
        boolean shouldAppendZendeskBase = getArguments().getBoolean(EXTRA_SHOULD_APPEND_ZENDESK_BASE, true);
        // This local variable shadows the field of the same name, and the field is assigned only
        // in the branches below.
        String urlToLoad = getArguments().getString(EXTRA_URL_TO_LOAD);
        // A null passed to newInstance is stored as null, and that lands here and selects the
        // default relative path.
        if (urlToLoad == null)
        {
            urlToLoad = "categories/201851757-Need-Help-?app=1"; // Default to Need Help page
        }
        if(shouldAppendZendeskBase)
        {
            // When the flag is set, the path goes through LocalizationUtils.localizeUrl with this
            // context. Otherwise it is loaded exactly as given.
            this.urlToLoad = LocalizationUtils.localizeUrl(getContext(), urlToLoad);
        }
        else
        {
            this.urlToLoad = urlToLoad;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_in_app_help, container, false);
        ButterKnife.bind(this, view);

        GeneralUtils.applyWebViewDefaults();
        // Without this client, link clicks would not come back through shouldOverrideUrlLoading,
        // and the support-link interception would never run.
        webView.setWebViewClient(new InAppHelpWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(urlToLoad);
        return view;
    }

    public boolean goBackInWebView() {
        // Returns true when the back press was used for web history. For example, after following
        // two links, two back presses step back and the third one finishes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackClicked(DynamicActionBarView toolbar) {
        if (!goBackInWebView()){
            getActivity().finish();
        }
    }

    @Override
    public void onCloseClicked(DynamicActionBarView toolbar) {
        getActivity().finish();
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBar)
    {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setupRightButton(rightButton);
        actionBar.setActionBarTitle(title);
    }

    class InAppHelpWebViewClient extends TileWebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // The whole URL must match the pattern. The marker check stops a URL that this client
            // has already rebuilt from being intercepted again.
            if (url.matches("https:\\/\\/help\\.example\\/hc\\/en-us\\/requests\\/new\\?request\\[ticket_form_id\\]=51997.*")
                    && !url.contains("alreadymodifiedsentinel=1"))
            {
                String urlWithParams = buildSupportRequestUrl(url);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWithParams));
                startActivity(intent);
            }
            else
            {
                view.loadUrl(url);
            }
            // It always returns true, so the WebView never loads a URL on its own, and the else
            // branch loads it explicitly.
            return true;
        }

        /**
         * Create a zendesk support link for creating a ticket with the associated request[] get params
         */
        private String buildSupportRequestUrl(String url)
        {
            StringBuilder builder = new StringBuilder(url);
            // The pattern above requires a literal "?", so intercepted URLs take the "&" branch. A
            // bare path such as ".../new" would instead get "?alreadymodifiedsentinel=1". Every
            // later parameter starts with "&", which is why the marker goes first.
            if (!url.contains("?")) // Add get params if they don't exist
            {
                builder.append("?alreadymodifiedsentinel=1");
            }
            else // params already exists, just append ours
            {
                builder.append("&alreadymodifiedsentinel=1");
            }
            // If an exception is thrown, the builder keeps whatever was appended before it, and
            // that partial URL is still returned.
            try {
                String userEmail = authenticationDelegate.getUserEmail();
                builder.append(appendQueryParam("request[anonymous_requester_email]", userEmail));
                // The tile-name field is left out when the name is null or empty.
                if (!TextUtils.isEmpty(tileName))
                {
                    builder.append(appendQueryParam("request[custom_fields][25032467]", tileName));
                }
                builder.append(appendQueryParam("request[subject]", "Out of Range Connectivity In-App Troubleshooting Issue"));
                builder.append(appendQueryParam("request[custom_fields][25032377]", "tf_tqt_tile_shows_as__out_of_range"));
                builder.append(appendQueryParam("request[custom_fields][25032227]", "tf_platform_android"));
                builder.append(appendQueryParam("request[custom_fields][27401397]", isGen1Tile ? "tiletype_gen1" : "tiletype_gen2"));
                // The same email is sent twice, once as the requester and once in a custom field.
                builder.append(appendQueryParam("request[custom_fields][25032477]", userEmail));
                // The cast requires the host activity to be a BaseActivity, and any other host
                // throws a ClassCastException here.
                builder.append(appendQueryParam("request[custom_fields][25032557]", String.valueOf(((BaseActivity)getActivity()).getUserComponent().getUserId())));
            } catch (UnsupportedEncodingException e) {
                MasterLog.e(TAG, "inapp params e=" + e);
            }
            return builder.toString();
        }

        private String appendQueryParam(String param, String value) throws UnsupportedEncodingException {
            // Returns "&name=value". Only the value goes through Uri.encode, and the bracketed
            // name is appended unchanged.
            return "&" + param + "=" + Uri.encode(value, "UTF-8");
        }
    }
}
