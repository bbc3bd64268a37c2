/*
 * Wires a DiscoverPartnerProductFragment to its inflated layout. The constructor finds each
 * required view by id in the source tree, stores the typed views in the fragment's fields and
 * attaches debounced click listeners that forward to the fragment's handlers. unbind reverses all
 * of this. The three clickable views are kept in this object so unbind can detach their listeners.
 * unbind may run only once, because a second call throws.
 */
package com.garnoto.tile.partnernux;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscoverPartnerProductFragment_ViewBinding implements Unbinder {
    private DiscoverPartnerProductFragment target;
    private View addDevicesButtonView;
    private View skipButtonView;
    private View backButtonView;

    public DiscoverPartnerProductFragment_ViewBinding(DiscoverPartnerProductFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.partnerProductImage = Utils.findRequiredViewAsType(source, 2131296845, "field 'partnerProductImage'", ImageView.class);
        target.partnerBrandImage = Utils.findRequiredViewAsType(source, 2131296843, "field 'partnerBrandImage'", ImageView.class);
        target.partnerProductName = Utils.findRequiredViewAsType(source, 2131296846, "field 'partnerProductName'", TextView.class);
        target.partnerProductDiscoveredDescription = Utils.findRequiredViewAsType(source, 2131296844, "field 'partnerProductDiscoveredDescription'", TextView.class);
        // The add-devices view is found once as a plain View for its listener, then type-checked
        // by searching within itself, which yields the same view, so the field and the click
        // target are one object.
        View view = Utils.findRequiredView(source, 2131296291, "field 'addDevicesButton' and method 'onAddDeviceClicked'");
        target.addDevicesButton = Utils.findRequiredViewAsType(view, 2131296291, "field 'addDevicesButton'", TextView.class);
        this.addDevicesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddDeviceClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131296972, "field 'skipButton' and method 'onSkipClicked'");
        target.skipButton = Utils.findRequiredViewAsType(view, 2131296972, "field 'skipButton'", TextView.class);
        this.skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipClicked();
            }
        });

        // The back control is bound only for its click and gets no field on the fragment, so
        // unbind has no fragment field to clear for it.
        view = Utils.findRequiredView(source, 2131296311, "method 'onBackClicked'");
        this.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });

    }

    @Override
    public void unbind() {
        DiscoverPartnerProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated unbind hit the exception above
        // instead of nulling the fields a second time.
        this.target = null;

        target.partnerProductImage = null;
        target.partnerBrandImage = null;
        target.partnerProductName = null;
        target.partnerProductDiscoveredDescription = null;
        target.addDevicesButton = null;
        target.skipButton = null;

        // Detaching the listeners drops the anonymous listeners, which each hold the fragment,
        // from views that may outlive this binding.
        this.addDevicesButtonView.setOnClickListener(null);
        this.addDevicesButtonView = null;
        this.skipButtonView.setOnClickListener(null);
        this.skipButtonView = null;
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }
}
