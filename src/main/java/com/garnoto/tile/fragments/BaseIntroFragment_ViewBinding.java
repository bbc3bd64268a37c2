/*
 * ButterKnife binding for BaseIntroFragment. The constructor looks up the required views, stores
 * two of them in the fragment's fields and wires the sign-up and Facebook views to the fragment's
 * methods through debouncing click listeners. unbind undoes this exactly once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class BaseIntroFragment_ViewBinding implements Unbinder {
  private BaseIntroFragment target;

  private View signUpView;

  private View facebookView;

  public BaseIntroFragment_ViewBinding(final BaseIntroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.view_sign_up, "field 'viewSignUp' and method 'signUp'");
    target.viewSignUp = view;
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUp();
      }
    });
    target.txtCreateAccountExplanation = Utils.findRequiredViewAsType(source, R.id.txt_create_account_explanation, "field 'txtCreateAccountExplanation'", TextView.class);
    // The Facebook view is kept only here, for unbinding; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.view_facebook, "method 'onFacebookButtonClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseIntroFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSignUp = null;
    target.txtCreateAccountExplanation = null;

    signUpView.setOnClickListener(null);
    signUpView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
