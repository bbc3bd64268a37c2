/*
 * Copies views from an inflated layout into EnterPhoneNumberFragment's fields, and clears those
 * fields again on unbind. The constructor does the lookup, and unbind may run only once for each
 * binding.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.PhonePad;

public class EnterPhoneNumberFragment_ViewBinding implements Unbinder {
    public EnterPhoneNumberFragment target;

    public EnterPhoneNumberFragment_ViewBinding(EnterPhoneNumberFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field if the id is missing from
        // the layout, and castView throws if the view is not of the given class, so a mismatched
        // layout fails as soon as it is bound.
        target.editTextPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_phone_number, "field 'editTextPhoneNumber'"), R.id.edit_text_phone_number, "field 'editTextPhoneNumber'", EditText.class);
        target.viewPhonePad = Utils.castView(Utils.findRequiredView(source, R.id.view_phone_pad, "field 'viewPhonePad'"), R.id.view_phone_pad, "field 'viewPhonePad'", PhonePad.class);
    }

    @Override
    public final void unbind() {
        EnterPhoneNumberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextPhoneNumber = null;
        target.viewPhonePad = null;
    }
}
