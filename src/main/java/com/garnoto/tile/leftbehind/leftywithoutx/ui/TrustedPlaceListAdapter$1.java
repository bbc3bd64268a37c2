package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.trustedplace.listeners.UpdateTrustedPlaceListener;

/**
 * The outcome of deleting the trusted place at position: on success its row leaves the list; on
 * failure the swiped row is put back.
 */
final class TrustedPlaceListAdapter$1 implements UpdateTrustedPlaceListener {
    public final TrustedPlaceListAdapter adapter;
    public final int position;

    TrustedPlaceListAdapter$1(TrustedPlaceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onTrustedPlaceUpdated(String trustedPlaceId) {
    }

    @Override
    public void onSuccess() {
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
        adapter.notifyItemChanged(position);
    }
}
