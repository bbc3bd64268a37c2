/*
 * Screen contract for the node subscribers presenter: node details, loading, errors, share
 * success, subscriber removal and opening sharing.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.presenters.BaseMvpView;
import com.pelsaza.android.data.table.Node;

public interface NodeSubscribersView extends BaseMvpView {

    void showNodeDetails(Node node);

    void showLoading();

    void showError();

    void showShareSuccess();

    void showSubscriberRemoved(String nodeId);

    /**
     * Opens sharing of the node with someone new.
     */
    void openSharing(Node node);
}
