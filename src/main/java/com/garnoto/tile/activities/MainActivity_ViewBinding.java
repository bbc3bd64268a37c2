/*
 * Looks up MainActivity's views by id, assigns them to the activity's fields, and attaches click
 * handlers to the add-tile and settings views. unbind reverses this: it clears the fields, then
 * detaches the two click handlers.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    /**
     * The two clickable views are also kept here, so unbind can still remove their listeners after
     * the target's fields are nulled.
     */
    public View addTileView;
    public View settingsView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.ivTileLogo = Utils.castView(Utils.findRequiredView(source, R.id.tile_header_logo, "field 'ivTileLogo'"), R.id.tile_header_logo, "field 'ivTileLogo'", ImageView.class);
        target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame, "field 'frameLayout'"), R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.frameToast = Utils.castView(Utils.findRequiredView(source, R.id.frame_toast, "field 'frameToast'"), R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
        target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        // The description text names both the field and the click method, so a missing view's
        // error message points to both.
        View view = Utils.findRequiredView(source, R.id.view_add_tile, "field 'viewAddTile' and method 'addTile'");
        target.viewAddTile = view;
        addTileView = view;
        view.setOnClickListener(new MainActivity_ViewBinding$1(target));
        view = Utils.findRequiredView(source, R.id.view_settings, "field 'viewSettings' and method 'showSettings'");
        target.viewSettings = view;
        settingsView = view;
        view.setOnClickListener(new MainActivity_ViewBinding$2(target));
        target.settingsAttentionBadge = Utils.findRequiredView(source, R.id.settingsAttentionBadge, "field 'settingsAttentionBadge'");
    }

    @Override
    public final void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTileLogo = null;
        target.frameLayout = null;
        target.container = null;
        target.frameToast = null;
        target.bottomNavigationView = null;
        target.viewAddTile = null;
        target.viewSettings = null;
        target.settingsAttentionBadge = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable through click handling.
        addTileView.setOnClickListener(null);
        addTileView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;

    }
}
