/*
 * Ties the location rationale screen's views to typed fields. bind looks up each required child of
 * an already inflated root by resource id, in a fixed order. Only when every lookup succeeds does
 * it pass the found views to the constructor. The first lookup that returns null ends the chain
 * and throws. Three ids (the content body, the scroll view and the scroll-view bottom border) are
 * checked for presence but not stored, and getRoot returns the root given to the constructor.
 */
package com.pelsaza.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for the location rationale layout. The constructor takes scrollviewInnerContainer last, after
 * locationRationaleTitle, not in field order, so positional callers must follow the parameter list.
 */
public final class FragNuxPermissionLocationBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references in the layout,
     * so the drop-down content can be shown or hidden as one unit through this field.
     */
    public final Group locationRationaleDropDownContentGroup;
    public final TextView locationRationaleDropDownContentHeader;
    public final View locationRationaleDropDownBottomBorder;
    public final ImageView locationRationaleDropDownTitleArrow;
    public final TextView locationRationaleDropDownTitle;
    public final Group locationRationaleDropDownTitleGroup;
    /**
     * root is the inflated layout itself, not a child of it; bind casts the view it receives to
     * this type.
     */
    public final ConstraintLayout root;
    /**
     * Found by id among the views below the root, so it is a different view from root even though
     * both are ConstraintLayouts.
     */
    public final ConstraintLayout scrollviewInnerContainer;
    public final ImageView locationRationaleImg;
    public final Button locationRationaleNextBtn;
    public final TextView locationRationalePolicyText;
    public final Button locationRationaleSkipBtn;
    public final TextView locationRationaleSteps;
    public final TextView locationRationaleTitle;

    /**
     * Stores each argument in the matching field with no null checks. bind guarantees non-null
     * views, but a direct caller that passes null gets a binding whose field is null.
     */
    public FragNuxPermissionLocationBinding(ConstraintLayout root, View locationRationaleDropDownBottomBorder,
                                             Group locationRationaleDropDownContentGroup, TextView locationRationaleDropDownContentHeader, TextView locationRationaleDropDownTitle,
                                             ImageView locationRationaleDropDownTitleArrow, Group locationRationaleDropDownTitleGroup, ImageView locationRationaleImg,
                                             Button locationRationaleNextBtn, TextView locationRationalePolicyText, Button locationRationaleSkipBtn,
                                             TextView locationRationaleSteps, TextView locationRationaleTitle, ConstraintLayout scrollviewInnerContainer) {
        this.root = root;
        this.locationRationaleDropDownBottomBorder = locationRationaleDropDownBottomBorder;
        this.locationRationaleDropDownContentGroup = locationRationaleDropDownContentGroup;
        this.locationRationaleDropDownContentHeader = locationRationaleDropDownContentHeader;
        this.locationRationaleDropDownTitle = locationRationaleDropDownTitle;
        this.locationRationaleDropDownTitleArrow = locationRationaleDropDownTitleArrow;
        this.locationRationaleDropDownTitleGroup = locationRationaleDropDownTitleGroup;
        this.locationRationaleImg = locationRationaleImg;
        this.locationRationaleNextBtn = locationRationaleNextBtn;
        this.locationRationalePolicyText = locationRationalePolicyText;
        this.locationRationaleSkipBtn = locationRationaleSkipBtn;
        this.locationRationaleSteps = locationRationaleSteps;
        this.locationRationaleTitle = locationRationaleTitle;
        this.scrollviewInnerContainer = scrollviewInnerContainer;
    }

    /**
     * rootView must be the layout's root ConstraintLayout. Any other type fails with
     * ClassCastException at construction, and only after every lookup has passed. When several
     * views are missing, the exception names the first one in lookup order.
     */
    public static FragNuxPermissionLocationBinding bind(View rootView) {
        // id always holds the resource id of the lookup being tried, so the throw at the end can
        // name the view that was missing once control falls out of the nested ifs. It has to be
        // set before each lookup, not after.
        int id = R.id.locationRationaleDropDownBottomBorder;
        // ViewBindings.findChildViewById searches the views below rootView and returns null when
        // none matches; rootView itself is never matched.
        View locationRationaleDropDownBottomBorder = ViewBindings.findChildViewById(rootView, R.id.locationRationaleDropDownBottomBorder);
        if (locationRationaleDropDownBottomBorder != null) {
            id = R.id.locationRationaleDropDownContentBody;
            // The content body only has to exist. The result is discarded, so the binding has no
            // field for it and callers must find it themselves.
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleDropDownContentBody)) != null) {
                id = R.id.locationRationaleDropDownContentGroup;
                // The cast is not checked against the layout: a view with this id but another type
                // throws ClassCastException here instead of the missing-view exception.
                Group locationRationaleDropDownContentGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.locationRationaleDropDownContentGroup);
                if (locationRationaleDropDownContentGroup != null) {
                    id = R.id.locationRationaleDropDownContentHeader;
                    TextView locationRationaleDropDownContentHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleDropDownContentHeader);
                    if (locationRationaleDropDownContentHeader != null) {
                        id = R.id.locationRationaleDropDownTitle;
                        TextView locationRationaleDropDownTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleDropDownTitle);
                        if (locationRationaleDropDownTitle != null) {
                            id = R.id.locationRationaleDropDownTitleArrow;
                            ImageView locationRationaleDropDownTitleArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleDropDownTitleArrow);
                            if (locationRationaleDropDownTitleArrow != null) {
                                id = R.id.locationRationaleDropDownTitleGroup;
                                Group locationRationaleDropDownTitleGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.locationRationaleDropDownTitleGroup);
                                if (locationRationaleDropDownTitleGroup != null) {
                                    id = R.id.locationRationaleImg;
                                    ImageView locationRationaleImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleImg);
                                    if (locationRationaleImg != null) {
                                        id = R.id.locationRationaleNextBtn;
                                        Button locationRationaleNextBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.locationRationaleNextBtn);
                                        if (locationRationaleNextBtn != null) {
                                            id = R.id.locationRationalePolicyText;
                                            TextView locationRationalePolicyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationRationalePolicyText);
                                            if (locationRationalePolicyText != null) {
                                                id = R.id.locationRationaleScrollview;
                                                // This is a presence check only, like the content
                                                // body: the ScrollView must be in the layout but is
                                                // not kept.
                                                if (((ScrollView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleScrollview)) != null) {
                                                    id = R.id.locationRationaleSkipBtn;
                                                    Button locationRationaleSkipBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.locationRationaleSkipBtn);
                                                    if (locationRationaleSkipBtn != null) {
                                                        id = R.id.locationRationaleSteps;
                                                        TextView locationRationaleSteps = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleSteps);
                                                        if (locationRationaleSteps != null) {
                                                            id = R.id.locationRationaleTitle;
                                                            TextView locationRationaleTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationRationaleTitle);
                                                            if (locationRationaleTitle != null) {
                                                                id = R.id.scrollviewBottomBorder;
                                                                // Matched as a plain View with no cast, so a view of
                                                                // any type with this id passes the check; it is not
                                                                // stored.
                                                                if (ViewBindings.findChildViewById(rootView, R.id.scrollviewBottomBorder) != null) {
                                                                    id = R.id.scrollviewInnerContainer;
                                                                    ConstraintLayout scrollviewInnerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.scrollviewInnerContainer);
                                                                    if (scrollviewInnerContainer != null) {
                                                                        // Arguments follow constructor parameter order,
                                                                        // which puts the bottom border before the content
                                                                        // group. Swapping two arguments of the same type,
                                                                        // such as the TextViews, would still compile but
                                                                        // bind the wrong views.
                                                                        return new FragNuxPermissionLocationBinding((ConstraintLayout) rootView,
                                                                                locationRationaleDropDownBottomBorder, locationRationaleDropDownContentGroup,
                                                                                locationRationaleDropDownContentHeader, locationRationaleDropDownTitle,
                                                                                locationRationaleDropDownTitleArrow, locationRationaleDropDownTitleGroup,
                                                                                locationRationaleImg, locationRationaleNextBtn, locationRationalePolicyText,
                                                                                locationRationaleSkipBtn, locationRationaleSteps, locationRationaleTitle,
                                                                                scrollviewInnerContainer);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:id/entry name, so a missing locationRationaleImg yields a message ending in
        // id/locationRationaleImg. If the id cannot be resolved, Resources.NotFoundException is
        // thrown instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
