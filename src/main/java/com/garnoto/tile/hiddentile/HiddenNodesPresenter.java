package com.garnoto.tile.hiddentile;

import android.os.Handler;

import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper;
import com.pelsaza.android.data.table.Group;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Lists the user's hidden nodes and makes one visible again: a Tile through
 * TilesDelegate.updateTileAttributes, a group through GroupsApiHelper.editGroupAttributes (the
 * calls EditNodePresenter hides them with, here with visible true).
 */
public class HiddenNodesPresenter extends BaseMvpPresenter<HiddenNodeView> {

    public final TilesDelegate tilesDelegate;
    public final NodeCache nodeCache;
    public final GroupsApiHelper groupsApiHelper;
    public final TileSchedulers tileSchedulers;
    public final Handler uiHandler;
    /**
     * Cleared by the screen when its view goes away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public HiddenNodesPresenter(TilesDelegate tilesDelegate, NodeCache nodeCache,
                                GroupsApiHelper groupsApiHelper, TileSchedulers tileSchedulers,
                                Handler uiHandler) {
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.groupsApiHelper = groupsApiHelper;
        this.tileSchedulers = tileSchedulers;
        this.uiHandler = uiHandler;
    }

    /**
     * Attaching the screen loads the hidden nodes into it.
     */
    @Override
    public void attachView(HiddenNodeView view) {
        super.attachView(view);
        loadHiddenNodes();
    }

    public void loadHiddenNodes() {
        disposables.add(
                Single.fromCallable(nodeCache::getHiddenNodes)
                        .subscribeOn(tileSchedulers.io2())
                        .observeOn(tileSchedulers.mainThread())
                        .subscribe(this::showHiddenNodes, throwable -> { }));
    }

    private void showHiddenNodes(List<Node> nodes) {
        if (view != null) {
            view.showHiddenNodes(nodes);
        }
    }

    /**
     * Progress shows until the request ends; on success the list is loaded again without the node.
     * As TilesManager.updateTileAttributes and GroupsApiHelper.editGroupAttributes answer: onSuccess
     * once saved, onComplete when refused, onError when offline.
     */
    public void unhideNode(Node node) {
        if (view != null) {
            view.showProgress();
        }
        GenericCallListener listener = new GenericCallListener() {
            @Override
            public void onSuccess() {
                uiHandler.post(() -> {
                    if (view != null) {
                        view.hideProgress();
                    }
                    loadHiddenNodes();
                });
            }

            @Override
            public void onComplete() {
                uiHandler.post(() -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showUnhideError();
                    }
                });
            }

            @Override
            public void onError() {
                uiHandler.post(() -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showNoInternetError();
                    }
                });
            }
        };
        if (node instanceof Group) {
            groupsApiHelper.editGroupAttributes(node.getId(), true, null, null, null, listener);
        } else {
            tilesDelegate.updateTileAttributes(node.getId(), "", true, listener);
        }
    }
}
