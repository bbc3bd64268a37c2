/*
 * Finds the three views a HomeFragment uses inside the given root view and stores them in its
 * fields, then clears them on unbind so the fragment keeps no view references.
 */
package com.garnoto.tile.homescreen.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.smartviews.TilesBannerSmartView;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment homeFragment, View source) {
        this.target = homeFragment;
        // Each lookup throws if no view with the id exists under source, and the typed lookups
        // also check the view's class, so a layout without these views fails when binding.
        homeFragment.recyclerView = Utils.findRequiredViewAsType(source, 2131231661, "field 'recyclerView'", RecyclerView.class);
        homeFragment.tilesBannerSmartView = Utils.findRequiredViewAsType(source, 2131231722, "field 'tilesBannerSmartView'", TilesBannerSmartView.class);
        homeFragment.viewSeeUnhideTiles = Utils.findRequiredView(source, 2131232043, "field 'viewSeeUnhideTiles'");
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            target.tilesBannerSmartView = null;
            target.viewSeeUnhideTiles = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
