/*
 * Finds the four views of a phone pad button by id in a source view and stores them in the
 * button's fields; unbind nulls them again. No listeners are attached, and unbind may run only
 * once.
 */
package com.garnoto.tile.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

/**
 * Binds the four views of a PhonePadButton's inflated view_phone_number layout; the button binds
 * itself as its own source.
 */
public class PhonePadButton_ViewBinding implements Unbinder {
    public PhonePadButton target;

    public PhonePadButton_ViewBinding(PhonePadButton target) {
        // Passing the button as the source means the ids are searched among its own inflated
        // children.
        this(target, target);
    }

    public PhonePadButton_ViewBinding(PhonePadButton target, View source) {
        this.target = target;

        target.relativePhonePad = Utils.findRequiredViewAsType(source, R.id.relativePhonePad, "field 'relativePhonePad'", RelativeLayout.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
        // Kept as a plain View, so no type cast or type check happens for the border line.
        target.viewBorderLine = Utils.findRequiredView(source, R.id.viewBorderLine, "field 'viewBorderLine'");
        target.imgBackspace = Utils.findRequiredViewAsType(source, R.id.imgBackspace, "field 'imgBackspace'", ImageView.class);
    }

    @Override
    public final void unbind() {
        PhonePadButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativePhonePad = null;
        target.txtNumber = null;
        target.viewBorderLine = null;
        target.imgBackspace = null;
    }
}
