/*
 * Butter Knife binding for LegalItemB.ViewHolder. It stores the terms link text view and the
 * container view on the holder, and unbind clears both and the holder reference.
 */
package com.garnoto.tile.premium.screenb;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LegalItemB$ViewHolder_ViewBinding implements Unbinder {
  public LegalItemB.ViewHolder target;

  public LegalItemB$ViewHolder_ViewBinding(LegalItemB.ViewHolder target, View source) {
    this.target = target;

    target.termsAndConditions = Utils.castView(Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions'"), R.id.terms_and_conditions, "field 'termsAndConditions'", TextView.class);
    // No cast is needed here because the holder keeps this field as a plain View.
    target.containerLegal = Utils.findRequiredView(source, R.id.container_legal, "field 'containerLegal'");
  }

  @Override
  public final void unbind() {
    LegalItemB.ViewHolder target = this.target;
    // target was cleared by the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsAndConditions = null;
    target.containerLegal = null;
  }
}
