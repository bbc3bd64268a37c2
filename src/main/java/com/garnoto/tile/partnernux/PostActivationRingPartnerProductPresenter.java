/*
 * Presenter for the screen shown after a partner product's Tile is activated. attachView stores
 * the tile id and listener in inherited fields, then sends the view the device name and a fixed
 * product type.
 */
package com.garnoto.tile.partnernux;

import android.content.Context;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.managers.RingTileAfterActivationBase;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

class PostActivationRingPartnerProductPresenter extends RingTileAfterActivationBase {

    PostActivationRingPartnerProductPresenter(Context context, TilesDelegate tilesDelegate, TileBleClient tileBleClient, TilesListeners tilesListeners) {
        super(context, tileBleClient, tilesDelegate, tilesListeners);
    }

    public void attachView(PostActivationRingPartnerProductView listener, String tileUuid) {
        this.tileId = tileUuid;
        this.activationListener = listener;
        listener.setDeviceName(getName());
        listener.setProductType(getProductType());
    }

    /**
     * Fixed value: every product on this screen is described as headphones, whatever the tile id.
     */
    private String getProductType() {
        return "headphones";
    }
}
