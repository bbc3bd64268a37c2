/*
 * Connects a RetileExplanationFragment to its layout: the constructor fills three TextView fields
 * and attaches debounced click listeners to two buttons that call the fragment's handlers. The two
 * button views are kept so that unbind can detach their listeners. unbind then clears every field
 * and may run only once per binding.
 */
package com.garnoto.tile.replacetile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class RetileExplanationFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which doubles as the marker that the bindings have been cleared.
     */
    public RetileExplanationFragment target;

    /**
     * Held only so unbind can remove the click listener it set.
     */
    public View alreadyOwnedView;

    public View buyView;

    public RetileExplanationFragment_ViewBinding(RetileExplanationFragment retileExplanationFragment, View view) {
        this.target = retileExplanationFragment;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // TextView; the quoted text names the field in that message.
        retileExplanationFragment.runningLow = Utils.castView(Utils.findRequiredView(view, R.id.running_low, "field 'runningLow'"), R.id.running_low, "field 'runningLow'", TextView.class);
        retileExplanationFragment.txtLastOneYear = Utils.castView(Utils.findRequiredView(view, R.id.txt_last_one_year, "field 'txtLastOneYear'"), R.id.txt_last_one_year, "field 'txtLastOneYear'", TextView.class);
        retileExplanationFragment.txtReplaceTileUrbUpsell = Utils.castView(Utils.findRequiredView(view, R.id.replace_tile_urb_upsell_tv, "field 'txtReplaceTileUrbUpsell'"), R.id.replace_tile_urb_upsell_tv, "field 'txtReplaceTileUrbUpsell'", TextView.class);
        // The quoted method name is used only in the error message when this button is missing.
        View alreadyOwnedButton = Utils.findRequiredView(view, R.id.btn_replace_tile_already_have_replacement, "method 'onReplacementTileAlreadyOwnedClicked'");
        this.alreadyOwnedView = alreadyOwnedButton;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a
        // double tap does not trigger the handler twice.
        alreadyOwnedButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                retileExplanationFragment.onReplacementTileAlreadyOwnedClicked();
            }
        });
        View buyButton = Utils.findRequiredView(view, R.id.btn_replace_tile_buy, "method 'replaceTileBuyButton'");
        this.buyView = buyButton;
        buyButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                retileExplanationFragment.replaceTileBuyButton();
            }
        });
    }

    @Override
    public void unbind() {
        RetileExplanationFragment retileExplanationFragment = this.target;
        // A null target means unbind already ran.
        if (retileExplanationFragment != null) {
            this.target = null;
            retileExplanationFragment.runningLow = null;
            retileExplanationFragment.txtLastOneYear = null;
            retileExplanationFragment.txtReplaceTileUrbUpsell = null;
            // Removes the listeners so the buttons no longer hold a reference to the fragment
            // through the anonymous classes.
            this.alreadyOwnedView.setOnClickListener(null);
            this.alreadyOwnedView = null;
            this.buyView.setOnClickListener(null);
            this.buyView = null;
            return;
        }
        // A second unbind call reaches here and throws instead of silently doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
