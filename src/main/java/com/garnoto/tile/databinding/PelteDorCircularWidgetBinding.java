/*
 * Holds the views of a circular icon widget rooted in a FrameLayout: a connection indicator, a
 * circular tile image, a container frame and three image overlays. bind looks up seven child ids
 * in a fixed order, keeps six of them, and throws with the name of the first one missing. A
 * binding it returns therefore never has a null field.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.ColoredCircleFrameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PelteDorCircularWidgetBinding implements ViewBinding {
    public final ColoredCircleFrameView connectedIndicator;
    public final ImageView iconBadgePanic;
    public final FrameLayout iconCircleContainer;
    public final ImageView iconUploadPhoto;
    public final CircleImageView imgTileIcon;
    public final ImageView lostCircle;
    public final FrameLayout rootView;

    /**
     * Two FrameLayouts and three ImageViews share types, so argument order alone decides each
     * field. The first FrameLayout is the root and the second is iconCircleContainer. The
     * ImageViews fill iconBadgePanic, iconUploadPhoto and lostCircle in that order.
     */
    public PelteDorCircularWidgetBinding(FrameLayout frameLayout, ColoredCircleFrameView coloredCircleFrameView, ImageView imageView, FrameLayout frameLayout2, ImageView imageView2, CircleImageView circleImageView, ImageView imageView3) {
        this.rootView = frameLayout;
        this.connectedIndicator = coloredCircleFrameView;
        this.iconBadgePanic = imageView;
        this.iconCircleContainer = frameLayout2;
        this.iconUploadPhoto = imageView2;
        this.imgTileIcon = circleImageView;
        this.lostCircle = imageView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PelteDorCircularWidgetBinding bind(View view) {
        // i follows the current lookup so the exception can report it. For example, if imgTileIcon
        // is missing, i was just set to R.id.imgTileIcon and that name appears in the message.
        int i = R.id.connectedIndicator;
        ColoredCircleFrameView coloredCircleFrameView = (ColoredCircleFrameView) ViewBindings.findChildViewById(view, R.id.connectedIndicator);
        if (coloredCircleFrameView != null) {
            i = R.id.foundation_circle;
            // foundation_circle must exist but is not stored in any field.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.foundation_circle)) != null) {
                i = R.id.iconBadgePanic;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconBadgePanic);
                if (imageView != null) {
                    i = R.id.iconCircleContainer;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.iconCircleContainer);
                    if (frameLayout != null) {
                        i = R.id.iconUploadPhoto;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iconUploadPhoto);
                        if (imageView2 != null) {
                            i = R.id.imgTileIcon;
                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.imgTileIcon);
                            if (circleImageView != null) {
                                i = R.id.lost_circle;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.lost_circle);
                                if (imageView3 != null) {
                                    // The root cast happens only here, after all seven lookups. A
                                    // root that is not a FrameLayout throws ClassCastException
                                    // instead of the missing-view error.
                                    return new PelteDorCircularWidgetBinding((FrameLayout) view, coloredCircleFrameView, imageView, frameLayout, imageView2, circleImageView, imageView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the nesting to this point.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
