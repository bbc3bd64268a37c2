/*
 * Holds the tile being viewed and mediates between the fragment and the tile store. loadTile must
 * be called first, because requestShare and unshareSubscriber use the tile without a null check. A
 * share request opens sharing or a premium modal, depending on ShareLaunchHelper.canShare. A
 * removal goes to TilesDelegate with one shared listener that relays the outcome to the view.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.ArrayList;
import java.util.List;

public class TileSubscribersPresenter extends BaseMvpPresenter<TileSubscribersView> {

    public static final String TAG = TileSubscribersPresenter.class.getName();

    private TilesDelegate tilesDelegate;
    private Tile tile;
    private final ShareLaunchHelper shareLaunchHelper;
    /**
     * Remembers the last name sent for removal so that the listener can report it. The fragment's
     * unsharing flag keeps a second removal from replacing it before the first one answers.
     */
    private String subscriberName;

    public TileSubscribersPresenter(TilesDelegate tilesDelegate,
                                    ShareLaunchHelper shareLaunchHelper) {
        this.tilesDelegate = tilesDelegate;
        this.shareLaunchHelper = shareLaunchHelper;
    }

    public void loadTile(String tileUuid){
        this.tile = tilesDelegate.getTileById(tileUuid);
    }

    public void requestShare() {
        boolean shareCheck = shareLaunchHelper.canShare(tile);
        if (!shareCheck) {
            view.showPremiumModal();
        } else {
            view.openSharing(tile);
        }
    }

    GenericCallListener unshareListener = new GenericCallListener() {
        @Override
        public void onSuccess() {
            view.onUnshareSuccess(subscriberName);
        }

        @Override
        public void onFailure() {
            view.onUnshareFailure();
        }

        @Override
        public void onError() {
            view.onUnshareError();
        }
    };

    public void unshareSubscriber(String subscriberName) {
        MasterLog.v(TAG, "Unsharing " + subscriberName);
        this.subscriberName = subscriberName;
        tilesDelegate.unshareTile(tile.getTileUuid(), subscriberName, unshareListener);
    }

    public List<String> getSubscriberNames(){
        if (tile == null) {
            return new ArrayList<>();
        }
        // Reloads the tile by its own id before reading its labels, so each call reflects the
        // store's current copy.
        loadTile(tile.getTileUuid());
        return tile.getLabels();
    }
}
