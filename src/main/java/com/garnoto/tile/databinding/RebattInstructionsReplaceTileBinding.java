/*
 * Binds a ConstraintLayout layout for a replace-item panel, keeping three text views and requiring
 * five further views to be present. bind checks eight ids in a fixed order and throws naming the
 * first that is absent, so a binding it returns never has a null field.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public final class RebattInstructionsReplaceTileBinding implements ViewBinding {
    public final AutoFitFontTextView alreadyReplaceTile;
    public final AutoFitFontTextView alreadyReplaceTileLink;
    public final AutoFitFontTextView btnBuyTile;
    public final ConstraintLayout rootView;

    /**
     * All three text-view arguments share a type, so order decides which field each fills:
     * alreadyReplaceTile, then alreadyReplaceTileLink, then btnBuyTile.
     */
    public RebattInstructionsReplaceTileBinding(ConstraintLayout constraintLayout, AutoFitFontTextView autoFitFontTextView, AutoFitFontTextView autoFitFontTextView2, AutoFitFontTextView autoFitFontTextView3) {
        this.rootView = constraintLayout;
        this.alreadyReplaceTile = autoFitFontTextView;
        this.alreadyReplaceTileLink = autoFitFontTextView2;
        this.btnBuyTile = autoFitFontTextView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RebattInstructionsReplaceTileBinding bind(View view) {
        // i is set ahead of each lookup so the throw reports the failing id. With eight nested
        // checks, only the first missing view is named even if several are absent.
        int i = R.id.alreadyReplaceTile;
        AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.alreadyReplaceTile);
        if (autoFitFontTextView != null) {
            i = R.id.alreadyReplaceTileLink;
            AutoFitFontTextView autoFitFontTextView2 = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.alreadyReplaceTileLink);
            if (autoFitFontTextView2 != null) {
                i = R.id.btnBuyTile;
                AutoFitFontTextView autoFitFontTextView3 = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.btnBuyTile);
                if (autoFitFontTextView3 != null) {
                    i = R.id.replaceTileDivider;
                    // From here on, views are only checked for presence and are not stored.
                    // replaceTileDivider is tested as a plain View, so its type is not
                    // constrained.
                    if (ViewBindings.findChildViewById(view, R.id.replaceTileDivider) != null) {
                        i = R.id.replaceTileTitle;
                        if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.replaceTileTitle)) != null) {
                            i = R.id.tile_icon;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.tile_icon)) != null) {
                                i = R.id.tileInfo;
                                if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.tileInfo)) != null) {
                                    i = R.id.txtInstructionsFooter;
                                    if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.txtInstructionsFooter)) != null) {
                                        // The root is cast after all lookups, so a root of the
                                        // wrong type fails with ClassCastException rather than the
                                        // missing-view message.
                                        return new RebattInstructionsReplaceTileBinding((ConstraintLayout) view, autoFitFontTextView, autoFitFontTextView2, autoFitFontTextView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
