package com.garnoto.tile.clicklisteners;

import android.view.View;

import com.garnoto.tile.nux.product.NuxBrandSelectActivity;
import com.garnoto.tile.replacetile.RetileExplanationFragment;

/**
 * Click listener of RetileExplanationFragment's two buttons; the index picks the button's action:
 * 0 "I already have a replacement" (tracked, then the activation flow replacing the fragment's
 * node), 1 "buy" (tracked, then the renew-now dialog the fragment prepares on resume).
 */
public final class IndexedClickListener implements View.OnClickListener {

    private final RetileExplanationFragment fragment;
    private final int index;

    public IndexedClickListener(RetileExplanationFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            fragment.presenter.trackAction("i_already_have_a_replacemen");
            NuxBrandSelectActivity.startReplacingTile(fragment.requireActivity(), fragment.nodeId);
        } else {
            fragment.presenter.trackAction("buy_tile");
            fragment.presenter.view.showDialog();
        }
    }
}
