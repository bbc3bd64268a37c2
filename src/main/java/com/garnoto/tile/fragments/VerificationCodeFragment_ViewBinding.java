/*
 * Binds a VerificationCodeFragment to its layout. The code container and the email text view go
 * into fragment fields, while the send-again and change-email views only get click listeners that
 * call sendCodeAgain() and changeEmail(). Those two views are kept in this binder so unbind() can
 * remove their listeners after clearing the fragment fields.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
  private VerificationCodeFragment target;

  private View sendCodeAgainView;

  private View changeEmailView;

  public VerificationCodeFragment_ViewBinding(final VerificationCodeFragment target, View source) {
    this.target = target;

    View view;
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linearCode, "field 'linearCode'", LinearLayout.class);
    target.txtEmailSentTo = Utils.findRequiredViewAsType(source, R.id.txtEmailSentTo, "field 'txtEmailSentTo'", TextView.class);
    // Looked up without a type, because this view is only clicked and never stored on the
    // fragment; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.txtSendCodeAgain, "method 'sendCodeAgain'");
    sendCodeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtChangeEmail, "method 'changeEmail'");
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeFragment target = this.target;
    // unbind() works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearCode = null;
    target.txtEmailSentTo = null;

    sendCodeAgainView.setOnClickListener(null);
    sendCodeAgainView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
  }
}
