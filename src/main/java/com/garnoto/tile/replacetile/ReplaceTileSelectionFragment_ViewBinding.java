/*
 * The constructor looks up the fragment's views under the root, assigns them to its fields and
 * wires a debounced click to showBrandSelection. unbind clears those fields and the listener, and
 * the target is nulled so that a second unbind throws.
 */
package com.garnoto.tile.replacetile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

/**
 * Binds the list and the "this is a new tile" button of ReplaceTileSelectionFragment (its
 * @BindView/@OnClick ids) to views under the given root.
 */
public class ReplaceTileSelectionFragment_ViewBinding implements Unbinder {

    public ReplaceTileSelectionFragment target;

    public View thisIsNewTileView;

    public ReplaceTileSelectionFragment_ViewBinding(ReplaceTileSelectionFragment replaceTileSelectionFragment, View view) {
        this.target = replaceTileSelectionFragment;
        // This throws if the id is missing under the root, or if its view is not a RecyclerView.
        replaceTileSelectionFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View thisIsNewTile = Utils.findRequiredView(view, R.id.this_is_new_tile, "field 'thisIsNewTile' and method 'showBrandSelection'");
        replaceTileSelectionFragment.thisIsNewTile = Utils.castView(thisIsNewTile, R.id.this_is_new_tile, "field 'thisIsNewTile'", TextView.class);
        // The view is kept so unbind can remove its click listener.
        this.thisIsNewTileView = thisIsNewTile;
        // DebouncingOnClickListener drops taps that follow too soon after the previous one.
        thisIsNewTile.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                replaceTileSelectionFragment.showBrandSelection();
            }
        });
    }

    @Override
    public void unbind() {
        ReplaceTileSelectionFragment replaceTileSelectionFragment = this.target;
        // A null target means unbind has already run.
        if (replaceTileSelectionFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        replaceTileSelectionFragment.recyclerView = null;
        replaceTileSelectionFragment.thisIsNewTile = null;
        this.thisIsNewTileView.setOnClickListener(null);
        this.thisIsNewTileView = null;
    }
}
