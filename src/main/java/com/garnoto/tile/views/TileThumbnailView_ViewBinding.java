/*
 * Binds the four child views of a TileThumbnailView to its fields and later clears them. The
 * constructor looks up each id in the given view and casts the result to the field's type, failing
 * if a view is missing or of another class. unbind may run only once.
 */
package com.garnoto.tile.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TileThumbnailView_ViewBinding implements Unbinder {

    public TileThumbnailView target;

    public TileThumbnailView_ViewBinding(TileThumbnailView tileThumbnailView, View view) {
        this.target = tileThumbnailView;
        // Each lookup passes the field description, so a failure message names the field that
        // could not be bound.
        tileThumbnailView.border = Utils.castView(Utils.findRequiredView(view, R.id.border, "field 'border'"), R.id.border, "field 'border'", FrameLayout.class);
        tileThumbnailView.ringSolid = Utils.castView(Utils.findRequiredView(view, R.id.ring_solid, "field 'ringSolid'"), R.id.ring_solid, "field 'ringSolid'", ColoredCircleFrameView.class);
        tileThumbnailView.ringBroken = Utils.castView(Utils.findRequiredView(view, R.id.ring_broken, "field 'ringBroken'"), R.id.ring_broken, "field 'ringBroken'", BrokenCircleView.class);
        tileThumbnailView.thumbnail = Utils.castView(Utils.findRequiredView(view, R.id.img_thumb, "field 'thumbnail'"), R.id.img_thumb, "field 'thumbnail'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        TileThumbnailView tileThumbnailView = this.target;
        if (tileThumbnailView != null) {
            // Clearing target first makes a second unbind fall through to the
            // IllegalStateException below.
            this.target = null;
            tileThumbnailView.border = null;
            tileThumbnailView.ringSolid = null;
            tileThumbnailView.ringBroken = null;
            tileThumbnailView.thumbnail = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
