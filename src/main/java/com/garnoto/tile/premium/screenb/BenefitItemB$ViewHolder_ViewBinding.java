/*
 * Butter Knife binding for BenefitItemB.ViewHolder. The constructor finds the image, title,
 * description, disclaimer and learn-more views by id and stores them on the holder. unbind clears
 * those fields and drops the holder, and a binding can be unbound only once.
 */
package com.garnoto.tile.premium.screenb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BenefitItemB$ViewHolder_ViewBinding implements Unbinder {
  public BenefitItemB.ViewHolder target;

  public BenefitItemB$ViewHolder_ViewBinding(BenefitItemB.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and castView throws if the view has
    // another type. A layout mismatch therefore fails when the holder is created.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'txtTitle'"), R.id.title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'txtDescription'"), R.id.description, "field 'txtDescription'", TextView.class);
    target.txtDisclaimer = Utils.castView(Utils.findRequiredView(source, R.id.disclaimer, "field 'txtDisclaimer'"), R.id.disclaimer, "field 'txtDisclaimer'", TextView.class);
    target.txtLearnMore = Utils.castView(Utils.findRequiredView(source, R.id.learn_more, "field 'txtLearnMore'"), R.id.learn_more, "field 'txtLearnMore'", TextView.class);
  }

  @Override
  public final void unbind() {
    BenefitItemB.ViewHolder target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtDisclaimer = null;
    target.txtLearnMore = null;
  }
}
