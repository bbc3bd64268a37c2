/*
 * Binds PostActivationRingPartnerProductFragment's five view fields to views found by id in the
 * inflated layout, and routes debounced clicks on the main button to ringButtonClicked. unbind
 * clears those fields and the listener. Only the main button's view is kept here, because it is
 * the only one whose listener must be detached.
 */
package com.garnoto.tile.partnernux;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostActivationRingPartnerProductFragment_ViewBinding implements Unbinder {
    private PostActivationRingPartnerProductFragment target;

    private View ringButtonView;

    public PostActivationRingPartnerProductFragment_ViewBinding(PostActivationRingPartnerProductFragment target, View source) {
        this.target = target;

        target.partnerProductImage = Utils.findRequiredViewAsType(source, 2131296875, "field 'partnerProductImage'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, 2131296876, "field 'productName'", TextView.class);
        target.deviceReadyToBeRungTextView = Utils.findRequiredViewAsType(source, 2131296842, "field 'deviceReadyToBeRungTextView'", TextView.class);
        // The main button is found once as a plain View for the listener, then type-checked as a
        // TextView by searching within itself. The field and the click target are therefore the
        // same view.
        View view = Utils.findRequiredView(source, 2131296372, "field 'btnMain' and method 'ringButtonClicked'");
        target.btnMain = Utils.findRequiredViewAsType(view, 2131296372, "field 'btnMain'", TextView.class);
        this.ringButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ringButtonClicked();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, 2131296880, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        PostActivationRingPartnerProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a second unbind throws above rather than clearing the fields
        // again.
        this.target = null;

        target.partnerProductImage = null;
        target.productName = null;
        target.deviceReadyToBeRungTextView = null;
        target.btnMain = null;
        target.progressBar = null;

        // Detaching the listener drops the reference it holds to the fragment, and nulling the
        // field releases the view from this binding.
        this.ringButtonView.setOnClickListener(null);
        this.ringButtonView = null;
    }
}
