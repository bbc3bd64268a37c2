/*
 * Holds a ConstraintLayout root and a RecyclerView. Only the constructor builds one here, with no
 * lookup or null check on either argument.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PelteDorFypTileListFragmentBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public PelteDorFypTileListFragmentBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
