/*
 * Binds the fragment's map view field to the view with id map at construction, and clears that
 * field on unbind. A second unbind throws because target has already been set to null.
 */
package com.garnoto.tile.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.TilesGoogleMapSmartView;

public class TilesMapFragment_ViewBinding implements Unbinder {
    public TilesMapFragment target;

    public TilesMapFragment_ViewBinding(TilesMapFragment target, View source) {
        this.target = target;

        // Binding fails here if no view with that id exists or it is not a
        // TilesGoogleMapSmartView.
        target.tilesMapSmartView = Utils.findRequiredViewAsType(source, R.id.map, "field 'tilesMapSmartView'", TilesGoogleMapSmartView.class);
    }

    @Override
    public void unbind() {
        TilesMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilesMapSmartView = null;
    }
}
