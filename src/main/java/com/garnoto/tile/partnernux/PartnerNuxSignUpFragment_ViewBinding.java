/*
 * Extends the intro base binding with one debounced click listener on the back view that forwards
 * to onBackClicked. unbind detaches that listener and then lets the base class clear its own
 * bindings. A second unbind throws.
 */
package com.garnoto.tile.partnernux;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.fragments.BaseIntroFragment_ViewBinding;

public class PartnerNuxSignUpFragment_ViewBinding extends BaseIntroFragment_ViewBinding {
  private PartnerNuxSignUpFragment target;

  private View backButtonView;

  public PartnerNuxSignUpFragment_ViewBinding(PartnerNuxSignUpFragment target, View source) {
    // The base binding runs first, so its fields are set before this class adds its listener.
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296311, "method 'onBackClicked'");
    this.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

  }

  @Override
  public void unbind() {
    PartnerNuxSignUpFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;

    // The base class is unbound last, after this class has released its own view.
    super.unbind();
  }
}
