/*
 * Binds six AddTileInfoVideoFragment view fields by id from a given root view and attaches no
 * click handlers. unbind clears them once, and a second unbind throws.
 */
package com.garnoto.tile.activation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddTileInfoVideoFragment_ViewBinding implements Unbinder {
    private AddTileInfoVideoFragment target;

    public AddTileInfoVideoFragment_ViewBinding(AddTileInfoVideoFragment addTileInfoVideoFragment, View view) {
        this.target = addTileInfoVideoFragment;
        // Each lookup throws IllegalStateException if the id is missing or the view's type does
        // not match. The quoted text only labels the field in that message.
        addTileInfoVideoFragment.infoTextRelative = (RelativeLayout) Utils.findRequiredViewAsType(view, 2131296695, "field 'infoTextRelative'", RelativeLayout.class);
        addTileInfoVideoFragment.titleText = (TextView) Utils.findRequiredViewAsType(view, 2131297076, "field 'titleText'", TextView.class);
        addTileInfoVideoFragment.infoText1 = (TextView) Utils.findRequiredViewAsType(view, 2131297073, "field 'infoText1'", TextView.class);
        addTileInfoVideoFragment.infoText2 = (TextView) Utils.findRequiredViewAsType(view, 2131297074, "field 'infoText2'", TextView.class);
        addTileInfoVideoFragment.infoText3 = (TextView) Utils.findRequiredViewAsType(view, 2131297075, "field 'infoText3'", TextView.class);
        addTileInfoVideoFragment.spinner = Utils.findRequiredView(view, 2131296987, "field 'spinner'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AddTileInfoVideoFragment addTileInfoVideoFragment = this.target;
        if (addTileInfoVideoFragment != null) {
            // Nulling the target first makes any repeated unbind fall through to the exception
            // instead of running twice.
            this.target = null;
            addTileInfoVideoFragment.infoTextRelative = null;
            addTileInfoVideoFragment.titleText = null;
            addTileInfoVideoFragment.infoText1 = null;
            addTileInfoVideoFragment.infoText2 = null;
            addTileInfoVideoFragment.infoText3 = null;
            addTileInfoVideoFragment.spinner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
