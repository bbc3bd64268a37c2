/*
 * Looks up eleven PhonePadButton views, btnOne through btnZero plus btnBack, in a source view by
 * id and assigns them to a PhonePad's fields. unbind clears those fields again. The constructor
 * does every lookup at once. Each binding object can be unbound only once, because its target
 * reference is dropped on the first call.
 */
package com.garnoto.tile.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PhonePad_ViewBinding implements Unbinder {
    /**
     * Holds the bound PhonePad until unbind and is null afterwards; that null is how a second
     * unbind is detected.
     */
    public PhonePad target;

    public PhonePad_ViewBinding(PhonePad target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message if the id is missing from source
        // or the view is not a PhonePadButton, so a layout lacking any of these eleven ids cannot
        // be bound at all.
        target.btnOne = Utils.castView(Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne'"), R.id.btn_one, "field 'btnOne'", PhonePadButton.class);
        target.btnTwo = Utils.castView(Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo'"), R.id.btn_two, "field 'btnTwo'", PhonePadButton.class);
        target.btnThree = Utils.castView(Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree'"), R.id.btn_three, "field 'btnThree'", PhonePadButton.class);
        target.btnFour = Utils.castView(Utils.findRequiredView(source, R.id.btn_four, "field 'btnFour'"), R.id.btn_four, "field 'btnFour'", PhonePadButton.class);
        target.btnFive = Utils.castView(Utils.findRequiredView(source, R.id.btn_five, "field 'btnFive'"), R.id.btn_five, "field 'btnFive'", PhonePadButton.class);
        target.btnSix = Utils.castView(Utils.findRequiredView(source, R.id.btn_six, "field 'btnSix'"), R.id.btn_six, "field 'btnSix'", PhonePadButton.class);
        target.btnSeven = Utils.castView(Utils.findRequiredView(source, R.id.btn_seven, "field 'btnSeven'"), R.id.btn_seven, "field 'btnSeven'", PhonePadButton.class);
        target.btnEight = Utils.castView(Utils.findRequiredView(source, R.id.btn_eight, "field 'btnEight'"), R.id.btn_eight, "field 'btnEight'", PhonePadButton.class);
        target.btnNine = Utils.castView(Utils.findRequiredView(source, R.id.btn_nine, "field 'btnNine'"), R.id.btn_nine, "field 'btnNine'", PhonePadButton.class);
        target.btnZero = Utils.castView(Utils.findRequiredView(source, R.id.btn_zero, "field 'btnZero'"), R.id.btn_zero, "field 'btnZero'", PhonePadButton.class);
        target.btnBack = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'", PhonePadButton.class);
    }

    @Override
    public final void unbind() {
        PhonePad target = this.target;
        // A repeated unbind fails loudly here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the PhonePad keeps no button references, and its button fields must not be
        // used until it is bound again.
        target.btnOne = null;
        target.btnTwo = null;
        target.btnThree = null;
        target.btnFour = null;
        target.btnFive = null;
        target.btnSix = null;
        target.btnSeven = null;
        target.btnEight = null;
        target.btnNine = null;
        target.btnZero = null;
        target.btnBack = null;
    }
}
