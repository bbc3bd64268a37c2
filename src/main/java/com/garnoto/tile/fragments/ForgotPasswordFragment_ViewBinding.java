/*
 * Connects a ForgotPasswordFragment to its layout. The constructor binds the email field and the
 * send button, and it makes send and go-back taps call sendForgotPassword and goBackOne. unbind()
 * clears both fields and detaches both listeners, and it may be called once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View sendView;
  private View goBackView;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    // The send view fills the btnSend field that the fragment disables during a request, and it
    // also triggers sendForgotPassword.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendForgotPassword'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendForgotPassword();
      }
    });
    // The go-back view fills no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.view_go_back, "method 'goBackOne'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackOne();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second call throws here, which is why the fragment must unbind exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.btnSend = null;

    // After this point, taps on these views no longer reach the fragment, and the views no longer
    // reference it.
    sendView.setOnClickListener(null);
    sendView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
