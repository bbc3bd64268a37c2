/*
 * Handles a tap on a swiped trusted-place row, choosing the action by the type fixed at
 * construction. Restoring rebinds the row at the stored position; deleting reads that row's place
 * id, asks the trusted-place manager to delete it, and logs the action. The callback supplies the
 * adapter, so the position must still index its items when the tap arrives.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.view.View;

import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.pelsaza.utils.TileBundle;

public final class TrustedPlaceClickListener implements View.OnClickListener {
    public final int type;
    public final TrustedPlaceListAdapter.OnSwipeCallback callback;
    public final int position;

    public TrustedPlaceClickListener(TrustedPlaceListAdapter.OnSwipeCallback callback, int position, int type) {
        this.type = type;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // type 1 deletes the swiped place; every other type restores the row
        switch (this.type) {
            case 0:
                // notifyItemChanged makes the adapter rebind this row in place, leaving the list
                // itself unchanged.
                this.callback.adapter.notifyItemChanged(this.position);
                return;
            case 1:
                TrustedPlaceListAdapter trustedPlaceListAdapter = this.callback.adapter;
                int position = this.position;
                // The cast assumes the item at this position is a TrustedPlaceItem.
                String id = ((TrustedPlaceItem) trustedPlaceListAdapter.items.get(position)).trustedPlace.getId();
                trustedPlaceListAdapter.trustedPlaceManager.deleteTrustedPlace(id, new TrustedPlaceListAdapter$1(trustedPlaceListAdapter, position));
                LeftBehindLogger logger = trustedPlaceListAdapter.logger;
                TileBundle tileBundle = new TileBundle();
                tileBundle.put("trusted_place_uuid", id);
                // The event is logged as soon as deletion is requested, without waiting for the
                // manager's listener.
                logger.logEvent("DID_DELETE_TRUSTED_PLACE", "UserAction", "B", tileBundle);
                return;
            default:
                this.callback.adapter.notifyItemChanged(this.position);
                return;
        }
    }
}
