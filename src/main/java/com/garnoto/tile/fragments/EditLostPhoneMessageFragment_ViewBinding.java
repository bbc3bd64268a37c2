/*
 * Finds the message EditText by its id in the inflated view, casts it and stores it in the
 * fragment's field. Unbind later sets that field to null, so the fragment keeps no reference to a
 * destroyed view.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

/**
 * Binds the message field by id. Unbind clears it and may be called only once.
 */
public class EditLostPhoneMessageFragment_ViewBinding implements Unbinder {
    public EditLostPhoneMessageFragment target;

    public EditLostPhoneMessageFragment_ViewBinding(EditLostPhoneMessageFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the layout has no view with this id, and the field name is
        // given for the error message.
        target.editTextMessage = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_message, "field 'editTextMessage'"), R.id.edit_text_message, "field 'editTextMessage'", EditText.class);
    }

    @Override
    public final void unbind() {
        EditLostPhoneMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextMessage = null;
    }
}
