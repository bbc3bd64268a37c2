/*
 * Connects LoginFragment's layout to its fields and click handlers, and undoes that on unbind. The
 * constructor finds each required view by id and fails with an exception naming the field if the
 * layout lacks it. It stores typed views on the fragment and wires debouncing listeners to logIn,
 * forgotPassword and goBackOne. unbind nulls the fragment's view fields, removes those listeners
 * and can run only once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View logInButtonView;

  private View forgotPasswordView;

  private View goBackView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // findRequiredViewAsType both locates the view and checks that it is an EditText before
    // assigning it.
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_log_in, "field 'btnLogIn' and method 'logIn'");
    target.btnLogIn = Utils.castView(view, R.id.btn_log_in, "field 'btnLogIn'", TextView.class);
    logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_forgot_password, "field 'viewForgotPassword' and method 'forgotPassword'");
    target.viewForgotPassword = view;
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    // The back view has no fragment field, so only this binding keeps it, which lets unbind clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.go_back_one, "method 'goBackOne'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBackOne();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is nulled just below, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LoginFragment's null checks on layout and editPassword turn late callbacks into
    // no-ops.
    target.layout = null;
    target.editEmail = null;
    target.editPassword = null;
    target.btnLogIn = null;
    target.viewForgotPassword = null;

    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
