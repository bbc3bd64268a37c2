/*
 * Connects AddTileActivity's view fields and click handlers to a view tree, using the Butter Knife
 * Unbinder contract. The constructor looks up each required view by id under the given root and
 * writes it into the activity. It attaches debounced click listeners that call buyNow and xOut.
 * unbind reverses all of this once, detaching the listeners and nulling the fields, and a second
 * unbind throws.
 */
package com.garnoto.tile.activation;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.views.DynamicActionBarView;

public class AddTileActivity_ViewBinding implements Unbinder {
    /**
     * A non-null value means the bindings are live. unbind uses a null here to detect that it
     * already ran.
     */
    private AddTileActivity target;
    /**
     * The clicked views are kept only so unbind can remove their listeners, since neither the
     * activity nor the root view is consulted again.
     */
    private View buyNowClickView;
    private View xOutClickView;

    public AddTileActivity_ViewBinding(AddTileActivity addTileActivity, View view) {
        this.target = addTileActivity;
        // Butter Knife's lookup throws IllegalStateException if the id is absent under the root or
        // the view has the wrong type. The quoted text only names the field in that error message.
        addTileActivity.frameLayout = (FrameLayout) Utils.findRequiredViewAsType(view, 2131296595, "field 'frameLayout'", FrameLayout.class);
        addTileActivity.connectingSpinner = Utils.findRequiredView(view, 2131296986, "field 'connectingSpinner'");
        addTileActivity.smartActionBar = (DynamicActionBarView) Utils.findRequiredViewAsType(view, 2131296976, "field 'smartActionBar'", DynamicActionBarView.class);
        addTileActivity.activatingTileContainer = Utils.findRequiredView(view, 2131296287, "field 'activatingTileContainer'");
        addTileActivity.defaultActivationContainer = Utils.findRequiredView(view, 2131296524, "field 'defaultActivationContainer'");
        addTileActivity.txtActivatingTile = (TextView) Utils.findRequiredViewAsType(view, 2131297072, "field 'txtActivatingTile'", TextView.class);
        addTileActivity.imgTile = (ImageView) Utils.findRequiredViewAsType(view, 2131296684, "field 'imgTile'", ImageView.class);
        addTileActivity.imgTileActivated = (ImageView) Utils.findRequiredViewAsType(view, 2131296685, "field 'imgTileActivated'", ImageView.class);
        addTileActivity.txtTileActivated = (TextView) Utils.findRequiredViewAsType(view, 2131297193, "field 'txtTileActivated'", TextView.class);
        addTileActivity.brandActivationContainer = Utils.findRequiredView(view, 2131296343, "field 'brandActivationContainer'");
        addTileActivity.parentLayout = Utils.findRequiredView(view, 2131296267, "field 'parentLayout'");
        addTileActivity.imgBrandActivationPhoto = (ImageView) Utils.findRequiredViewAsType(view, 2131296659, "field 'imgBrandActivationPhoto'", ImageView.class);
        addTileActivity.imgBrandActivated = (ImageView) Utils.findRequiredViewAsType(view, 2131296658, "field 'imgBrandActivated'", ImageView.class);
        addTileActivity.imgBrandLogo = (ImageView) Utils.findRequiredViewAsType(view, 2131296660, "field 'imgBrandLogo'", ImageView.class);
        addTileActivity.txtBrandActivated = (TextView) Utils.findRequiredViewAsType(view, 2131297088, "field 'txtBrandActivated'", TextView.class);
        addTileActivity.txtBrandActivating = (TextView) Utils.findRequiredViewAsType(view, 2131297089, "field 'txtBrandActivating'", TextView.class);
        addTileActivity.videoView = (TextureView) Utils.findRequiredViewAsType(view, 2131297034, "field 'videoView'", TextureView.class);
        addTileActivity.frameToast = (FrameLayout) Utils.findRequiredViewAsType(view, 2131296604, "field 'frameToast'", FrameLayout.class);
        // A single lookup serves both the buyNowButton field and the buyNow click binding, so both
        // refer to the same view.
        View buyNowView = Utils.findRequiredView(view, 2131296420, "field 'buyNowButton' and method 'buyNow'");
        addTileActivity.buyNowButton = (FrameLayout) Utils.castView(buyNowView, 2131296420, "field 'buyNowButton'", FrameLayout.class);
        this.buyNowClickView = buyNowView;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls buyNow only once. The listener holds a reference to the activity until unbind
        // clears it.
        buyNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addTileActivity.buyNow();
            }
        });
        // This view is bound only for its click and is stored in no activity field.
        View xOutView = Utils.findRequiredView(view, 2131297257, "method 'xOut'");
        this.xOutClickView = xOutView;
        xOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addTileActivity.xOut();
            }
        });
    }

    @Override
    public void unbind() {
        AddTileActivity addTileActivity = this.target;
        if (addTileActivity != null) {
            // Cleared before anything else, so a later call takes the throw path below instead of
            // nulling fields again.
            this.target = null;
            addTileActivity.frameLayout = null;
            addTileActivity.connectingSpinner = null;
            addTileActivity.smartActionBar = null;
            addTileActivity.activatingTileContainer = null;
            addTileActivity.defaultActivationContainer = null;
            addTileActivity.txtActivatingTile = null;
            addTileActivity.imgTile = null;
            addTileActivity.imgTileActivated = null;
            addTileActivity.txtTileActivated = null;
            addTileActivity.brandActivationContainer = null;
            addTileActivity.parentLayout = null;
            addTileActivity.imgBrandActivationPhoto = null;
            addTileActivity.imgBrandActivated = null;
            addTileActivity.imgBrandLogo = null;
            addTileActivity.txtBrandActivated = null;
            addTileActivity.txtBrandActivating = null;
            addTileActivity.videoView = null;
            addTileActivity.frameToast = null;
            addTileActivity.buyNowButton = null;
            // Removing the listeners drops the anonymous classes' references to the activity.
            // Without this, the views would keep the activity reachable after unbinding.
            this.buyNowClickView.setOnClickListener(null);
            this.buyNowClickView = null;
            this.xOutClickView.setOnClickListener(null);
            this.xOutClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
