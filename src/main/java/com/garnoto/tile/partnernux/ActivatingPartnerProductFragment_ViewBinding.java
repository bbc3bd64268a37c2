/*
 * Binds the fragment's five widget fields to views found in a source view and routes the not-now
 * link's clicks to notNowClicked; unbind reverses all of it. The required-view helpers make a
 * missing id or wrong widget type fail during construction, with a message naming the field. The
 * click listener filters rapid repeated taps before calling the fragment.
 */
package com.garnoto.tile.partnernux;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ActivatingPartnerProductFragment_ViewBinding implements Unbinder {
  private ActivatingPartnerProductFragment target;

  private View notNowSetupLaterView;

  public ActivatingPartnerProductFragment_ViewBinding(final ActivatingPartnerProductFragment target, View source) {
    this.target = target;

    target.activatingTileTitle = Utils.findRequiredViewAsType(source, R.id.activating_tile_title, "field 'activatingTileTitle'", TextView.class);
    target.partnerBrandImage = Utils.findRequiredViewAsType(source, R.id.partner_brand_image, "field 'partnerBrandImage'", ImageView.class);
    target.activatingProgressTextview = Utils.findRequiredViewAsType(source, R.id.activating_progress_textview, "field 'activatingProgressTextview'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The not-now view is both a field and a click target. It is found once as a plain View, cast
    // for the field, and kept in notNowSetupLaterView so its listener can be cleared later.
    View view = Utils.findRequiredView(source, R.id.not_now_setup_later, "field 'notNowSetupLater' and method 'notNowClicked'");
    target.notNowSetupLater = Utils.castView(view, R.id.not_now_setup_later, "field 'notNowSetupLater'", TextView.class);
    notNowSetupLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivatingPartnerProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.activatingTileTitle = null;
    target.partnerBrandImage = null;
    target.activatingProgressTextview = null;
    target.progressBar = null;
    target.notNowSetupLater = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which it captured as
    // target.
    notNowSetupLaterView.setOnClickListener(null);
    notNowSetupLaterView = null;
  }
}
