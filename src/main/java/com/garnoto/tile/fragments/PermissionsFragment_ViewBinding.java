/*
 * Binds a PermissionsFragment's views from a root view into its fields and hooks three of them to
 * fragment actions. The constructor looks up every view by id, failing at once if one is missing
 * or has the wrong type. It keeps its own references to the continue, location and bluetooth
 * views. unbind can then detach their click listeners after clearing the fragment's fields. The
 * binding is good for a single unbind; the target reference doubles as the "still bound" flag.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PermissionsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while bound; unbind nulls it first, so a second unbind hits the guard and
     * throws.
     */
    private PermissionsFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can still reach these views to remove
     * their listeners after it has nulled the fragment's copies.
     */
    private View continueView;
    private View locationEnableView;
    private View bluetoothEnableView;

    public PermissionsFragment_ViewBinding(final PermissionsFragment target, View source) {
        this.target = target;

        View view;
        target.txtPermissionTitle = Utils.findRequiredViewAsType(source, R.id.txt_permissions_requests_title, "field 'txtPermissionTitle'", TextView.class);
        target.txtPermissionDetails = Utils.findRequiredViewAsType(source, R.id.txt_permissions_requests_details, "field 'txtPermissionDetails'", TextView.class);
        // Looked up as a plain View first because the same object is needed twice: cast into the
        // typed field and used as the click-listener host.
        view = Utils.findRequiredView(source, R.id.txt_continue, "field 'viewContinue' and method 'onContinueClicked'");
        target.viewContinue = Utils.castView(view, R.id.txt_continue, "field 'viewContinue'", TextView.class);
        continueView = view;
        // Debounced so that a burst of fast taps dispatches onContinueClicked once instead of
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.enable_location_button, "field 'locationEnableButton' and method 'enableLocationServices'");
        target.locationEnableButton = Utils.castView(view, R.id.enable_location_button, "field 'locationEnableButton'", TextView.class);
        locationEnableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.enableLocationServices();
            }
        });
        view = Utils.findRequiredView(source, R.id.enable_bluetooth_button, "field 'bluetoothEnableButton' and method 'enableBluetooth'");
        target.bluetoothEnableButton = Utils.castView(view, R.id.enable_bluetooth_button, "field 'bluetoothEnableButton'", TextView.class);
        bluetoothEnableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.enableBluetooth();
            }
        });
        target.bluetoothCheck = Utils.findRequiredViewAsType(source, R.id.img_blt_check, "field 'bluetoothCheck'", ImageView.class);
        target.locationCheck = Utils.findRequiredViewAsType(source, R.id.img_location_check, "field 'locationCheck'", ImageView.class);
        target.bluetoothProgressCircle = Utils.findRequiredViewAsType(source, R.id.circle_dialog_bluetooth, "field 'bluetoothProgressCircle'", ProgressBar.class);
        target.locationProgressCircle = Utils.findRequiredViewAsType(source, R.id.circle_dialog_location, "field 'locationProgressCircle'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PermissionsFragment target = this.target;
        // A second call fails loudly instead of silently null-dereferencing the listener views,
        // which were already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPermissionTitle = null;
        target.txtPermissionDetails = null;
        target.viewContinue = null;
        target.locationEnableButton = null;
        target.bluetoothEnableButton = null;
        target.bluetoothCheck = null;
        target.locationCheck = null;
        target.bluetoothProgressCircle = null;
        target.locationProgressCircle = null;

        // Removing the listeners matters because each anonymous listener captures the fragment;
        // leaving them would keep it reachable from the views.
        continueView.setOnClickListener(null);
        continueView = null;
        locationEnableView.setOnClickListener(null);
        locationEnableView = null;
        bluetoothEnableView.setOnClickListener(null);
        bluetoothEnableView = null;
    }
}
