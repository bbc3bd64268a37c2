/*
 * Finds each bound view in the inflated source by resource id, assigns it to the fragment's
 * fields, and attaches debounced click listeners that call the fragment's click handlers. It keeps
 * its own references to the clickable views so that unbind can remove their listeners after the
 * fragment's fields are cleared. A missing view or a wrong view type throws during construction.
 * unbind may run only once, because target set to null marks the bindings as cleared.
 */
package com.garnoto.tile.keysmartalert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SmartAlertTrustedPlacesSetupFragment_ViewBinding implements Unbinder {
    private SmartAlertTrustedPlacesSetupFragment target;
    private View addressTypeCellView;
    private View addressCellView;
    private View bottomLeftTextView;
    private View bottomRightButtonView;
    private View repositionIconView;

    public SmartAlertTrustedPlacesSetupFragment_ViewBinding(final SmartAlertTrustedPlacesSetupFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted description is used in that error message.
        target.description = Utils.findRequiredViewAsType(source, R.id.smart_alerts_message, "field 'description'", TextView.class);
        target.addressTypeText = Utils.findRequiredViewAsType(source, R.id.tile_trusted_place_primary_button_text, "field 'addressTypeText'", TextView.class);
        // The view is looked up and cast in separate steps because the plain View is also needed
        // to attach the listener and to keep it for unbind.
        view = Utils.findRequiredView(source, R.id.tile_trusted_place_secondary_button_text, "field 'addressTypeCell' and method 'addressTypeCellClicked'");
        target.addressTypeCell = Utils.castView(view, R.id.tile_trusted_place_secondary_button_text, "field 'addressTypeCell'", TextView.class);
        addressTypeCellView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressTypeCellClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.address_cell, "field 'addressCell' and method 'addressCellClicked'");
        target.addressCell = Utils.castView(view, R.id.address_cell, "field 'addressCell'", TextView.class);
        addressCellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressCellClicked();
            }
        });
        // The map has no click handler, so unbind does not need to keep a separate reference to
        // it.
        target.mapView = Utils.findRequiredView(source, R.id.map, "field 'mapView'");
        view = Utils.findRequiredView(source, R.id.tile_trusted_place_cancel_button_text, "field 'bottomLeftText' and method 'bottomLeftTextClicked'");
        target.bottomLeftText = Utils.castView(view, R.id.tile_trusted_place_cancel_button_text, "field 'bottomLeftText'", TextView.class);
        bottomLeftTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomLeftTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tile_trusted_place_cta_button_text, "field 'bottomRightButton' and method 'bottomRightButtonClicked'");
        target.bottomRightButton = Utils.castView(view, R.id.tile_trusted_place_cta_button_text, "field 'bottomRightButton'", TextView.class);
        bottomRightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomRightButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.reposition_icon, "field 'repositionIcon' and method 'repositionClicked'");
        target.repositionIcon = Utils.castView(view, R.id.reposition_icon, "field 'repositionIcon'", ImageView.class);
        repositionIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.repositionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SmartAlertTrustedPlacesSetupFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.description = null;
            target.addressTypeText = null;
            target.addressTypeCell = null;
            target.addressCell = null;
            target.mapView = null;
            target.bottomLeftText = null;
            target.bottomRightButton = null;
            target.repositionIcon = null;
            // Listeners are removed so the views no longer hold the anonymous classes, which refer
            // to the fragment.
            addressTypeCellView.setOnClickListener(null);
            this.addressTypeCellView = null;
            addressCellView.setOnClickListener(null);
            this.addressCellView = null;
            bottomLeftTextView.setOnClickListener(null);
            this.bottomLeftTextView = null;
            bottomRightButtonView.setOnClickListener(null);
            this.bottomRightButtonView = null;
            repositionIconView.setOnClickListener(null);
            this.repositionIconView = null;
        }
    }

}
