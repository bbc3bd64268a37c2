/*
 * Butter Knife binding for ExclusiveFeaturesItemB.ViewHolder. It looks up one text view by id and
 * stores it on the holder, and unbind clears that field and the holder reference.
 */
package com.garnoto.tile.premium.screenb;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ExclusiveFeaturesItemB$ViewHolder_ViewBinding implements Unbinder {
  public ExclusiveFeaturesItemB.ViewHolder target;

  public ExclusiveFeaturesItemB$ViewHolder_ViewBinding(ExclusiveFeaturesItemB.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if R.id.text is missing from the layout or is not a TextView.
    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public final void unbind() {
    ExclusiveFeaturesItemB.ViewHolder target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
