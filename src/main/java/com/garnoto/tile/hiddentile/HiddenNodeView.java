/*
 * The calls the hidden-nodes screen takes from its presenter: show or hide progress, show one of
 * two errors, or show the node list.
 */
package com.garnoto.tile.hiddentile;

import com.pelsaza.android.data.table.Node;

import java.util.List;

/**
 * The hidden-nodes screen (fragments/HiddenNodesFragment), driven by HiddenNodesPresenter.
 */
public interface HiddenNodeView {

    void showProgress();

    void hideProgress();

    void showUnhideError();

    void showNoInternetError();

    void showHiddenNodes(List<Node> nodes);
}
