/*
 * Loads a web page for transferring a tile. The article URL built in onCreate() opens directly,
 * while any other URL waits for a transfer token from the presenter. onCreate() injects the
 * presenter and reads the tile id and name, and onCreateView() attaches this view to the
 * presenter. The presenter then answers through onTransferTokenReceived(), which loads the token
 * URL, or through showTransferError().
 */
package com.garnoto.tile.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garnoto.tile.transfertile.TransferTilePresenter;
import com.garnoto.tile.transfertile.TransferTileView;
import com.garnoto.tile.utils.LocalizationUtils;

public class TransferTileFragment extends WebFragment implements TransferTileView {

    private static final String ARG_TILE_UUID = "ARG_TILE_UUID";
    private static final String ARG_TILE_NAME = "ARG_TILE_NAME";

    TransferTilePresenter presenter;

    private String defaultUrl;
    private String tileUuid;
    private String tileName;

    public static TransferTileFragment newInstance(String webUrl, String title, String tileUuid, String tileName) {
        Bundle args = new Bundle();
        args.putString("ARG_URL", webUrl);
        args.putString(ARG_TILE_UUID, tileUuid);
        args.putString(ARG_TILE_NAME, tileName);
        args.putString("ARG_TITLE", title);
        TransferTileFragment fragment = new TransferTileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, because onCreateView() uses presenter.
        getComponent().inject(this);
        // getString with a default returns an empty string for a missing or null entry, so both
        // values are never null when they are encoded later.
        tileUuid = getArguments().getString(ARG_TILE_UUID, "");
        tileName = getArguments().getString(ARG_TILE_NAME, "");
        defaultUrl = LocalizationUtils.getArticleUrl(
                getContext(),
                "articles/202732306?app=1");
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.attach(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadUrl(String url) {
        // defaultUrl is set in onCreate(), so this must not run before onCreate(). Any URL other
        // than the article is not loaded here; it waits for a token.
        if (defaultUrl.equals(url)) {
            super.loadUrl(url);
        } else {
            presenter.requestTransferToken();
        }
    }

    @Override
    public void onTransferTokenReceived(String token) {
        // Appends the query to url and passes each value through Uri.encode, so a tile name such
        // as My Keys is sent as My%20Keys.
        String transferUrl = url + String.format("?inapp=1&hideinappnav=1&hideviewcart=1&tileId=%s&token=%s&tileName=%s&targetlocale=%s", Uri.encode(tileUuid), Uri.encode(token), Uri.encode(tileName), Uri.encode(LocalizationUtils.getLocaleString()));
        super.loadUrl(transferUrl);
    }

    @Override
    public void showTransferError() {
        // The reply can arrive after the fragment has left its activity, and getContext() may be
        // null then.
        if (isAdded()) {
            Toast.makeText(getContext(), 2131820932, Toast.LENGTH_SHORT).show();
            loadingBar.setVisibility(View.GONE);
            viewOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
        viewOverlay.setVisibility(View.VISIBLE);
    }
}
