package com.garnoto.tile.keysmartalert;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

/**
 * Links the fragment's widget fields to views in the inflated layout and routes clicks on the
 * edit-trusted-places button to onEditTrustedPlacesClicked. The constructor looks up every
 * required view by id and throws if one is missing or has the wrong type. unbind undoes this by
 * nulling the fields and detaching the click listener.
 */
public class KeySmartAlertSingleTileDetailFragment_ViewBinding implements Unbinder {
    private KeySmartAlertSingleTileDetailFragment target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View editTrustedPlacesView;

    public KeySmartAlertSingleTileDetailFragment_ViewBinding(final KeySmartAlertSingleTileDetailFragment target, View source) {
        this.target = target;
        target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enableSwitch, "field 'enableSwitch'", Switch.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.descriptionWithTileName = Utils.findRequiredViewAsType(source, R.id.descriptionWithTileName, "field 'descriptionWithTileName'", TextView.class);
        target.firstTrustedPlaceTitle = Utils.findRequiredViewAsType(source, R.id.firstTrustedPlaceTitle, "field 'firstTrustedPlaceTitle'", TextView.class);
        target.secondTrustedPlaceTitle = Utils.findRequiredViewAsType(source, R.id.secondTrustedPlaceTitle, "field 'secondTrustedPlaceTitle'", TextView.class);
        target.firstTrustedPlace = Utils.findRequiredViewAsType(source, R.id.firstTrustedPlace, "field 'firstTrustedPlace'", TextView.class);
        target.secondTrustedPlace = Utils.findRequiredViewAsType(source, R.id.secondTrustedPlace, "field 'secondTrustedPlace'", TextView.class);
        // The description string names the target method, so the error message for a missing view
        // shows what needed it.
        View view = Utils.findRequiredView(source, R.id.editTrustedPlacesButton, "method 'onEditTrustedPlacesClicked'");
        this.editTrustedPlacesView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls
        // onEditTrustedPlacesClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditTrustedPlacesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KeySmartAlertSingleTileDetailFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.enableSwitch = null;
        target.title = null;
        target.descriptionWithTileName = null;
        target.firstTrustedPlaceTitle = null;
        target.secondTrustedPlaceTitle = null;
        target.firstTrustedPlace = null;
        target.secondTrustedPlace = null;
        // Detaching the listener stops the button from holding the fragment through the anonymous
        // listener.
        this.editTrustedPlacesView.setOnClickListener(null);
        this.editTrustedPlacesView = null;
    }
}
