/*
 * Connects a SignUpFragment to views found under a root view and routes two clicks back to
 * fragment methods. The constructor looks each view up by id and stores four of them on the
 * fragment. It keeps the two clickable views itself so that unbind can detach their listeners
 * later. unbind reverses all of this and may run once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpFragment_ViewBinding
  implements Unbinder
{
  private SignUpFragment target;
  private View btnSignUpView;
  private View goBackOneView;
  
  /**
   * Each findRequired call throws if no matching view exists under paramView, and uses the quoted
   * text to name the field or method in the error.
   */
  public SignUpFragment_ViewBinding(final SignUpFragment paramSignUpFragment, View paramView)
  {
    this.target = paramSignUpFragment;
    paramSignUpFragment.layout = Utils.findRequiredView(paramView, 2131296732, "field 'layout'");
    paramSignUpFragment.editEmail = Utils.findRequiredViewAsType(paramView, 2131296543, "field 'editEmail'", EditText.class);
    paramSignUpFragment.editPassword = Utils.findRequiredViewAsType(paramView, 2131296547, "field 'editPassword'", EditText.class);
    View localView = Utils.findRequiredView(paramView, 2131296393, "field 'btnSignUp' and method 'signUp'");
    paramSignUpFragment.btnSignUp = Utils.castView(localView, 2131296393, "field 'btnSignUp'", TextView.class);
    this.btnSignUpView = localView;
    // A debouncing listener drops clicks that follow too closely on an earlier one, so a quick
    // double tap does not call signUp twice.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramSignUpFragment.signUp();
      }
    });
    localView = Utils.findRequiredView(paramView, 2131296647, "method 'goBackOne'");
    this.goBackOneView = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramSignUpFragment.goBackOne();
      }
    });
  }
  
  /**
   * target is nulled before anything else, so a second call finds it null and throws. The
   * listeners capture the fragment, so clearing them stops the views from keeping it reachable.
   */
  public void unbind()
  {
    SignUpFragment localSignUpFragment = this.target;
    if (localSignUpFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localSignUpFragment.layout = null;
    localSignUpFragment.editEmail = null;
    localSignUpFragment.editPassword = null;
    localSignUpFragment.btnSignUp = null;
    this.btnSignUpView.setOnClickListener(null);
    this.btnSignUpView = null;
    this.goBackOneView.setOnClickListener(null);
    this.goBackOneView = null;
  }
}
