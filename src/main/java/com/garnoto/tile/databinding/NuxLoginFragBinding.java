/*
 * Holds the nux_login_frag views: two TileInputLayoutEditText fields, a sign-in button, a
 * forgot-password text view, an inner ScrollView, and two included sub-layouts wrapped in their
 * own binding types. inflate creates the tree and bind resolves the seven children in order. bind
 * builds each sub-binding from its found view before going on to the next lookup. If any lookup
 * fails, no binding is built and a NullPointerException names the first absent ID.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.TileInputLayoutEditText;

/**
 * Holds the views of R.layout.nux_login_frag, rooted at a ScrollView.
 */
public final class NuxLoginFragBinding implements ViewBinding {
  public final ScrollView rootView;
  /**
   * Wraps the included LinearLayout that bind finds. Its own children are not looked up here.
   */
  public final ContinueWithFacebookCtaBinding continueWithFacebookCta;
  public final TileInputLayoutEditText emailEditText;
  /**
   * Wraps the included RelativeLayout. bind passes that same view for both constructor arguments.
   */
  public final LayoutLoadingBinding loadingLayout;
  public final TileInputLayoutEditText passwordEditText;
  /**
   * Looked up by its own ID under the root, apart from rootView.
   */
  public final ScrollView scrollViewNuxLogin;
  public final Button signInCta;
  public final TextView txtForgotPassword;

  public NuxLoginFragBinding(ScrollView rootView, ContinueWithFacebookCtaBinding continueWithFacebookCta,
      TileInputLayoutEditText emailEditText, LayoutLoadingBinding loadingLayout,
      TileInputLayoutEditText passwordEditText, ScrollView scrollViewNuxLogin, Button signInCta,
      TextView txtForgotPassword) {
    this.rootView = rootView;
    this.continueWithFacebookCta = continueWithFacebookCta;
    this.emailEditText = emailEditText;
    this.loadingLayout = loadingLayout;
    this.passwordEditText = passwordEditText;
    this.scrollViewNuxLogin = scrollViewNuxLogin;
    this.signInCta = signInCta;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static NuxLoginFragBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself. A true attachToParent needs a non-null parent, because
   * addView is called on it.
   */
  public static NuxLoginFragBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nux_login_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in order; the exception names the first one missing.
   */
  public static NuxLoginFragBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.continue_with_facebook_cta;
      View continueWithFacebookCta = ViewBindings.findChildViewById(rootView, id);
      if (continueWithFacebookCta == null) {
        break missingId;
      }
      // Built with a constructor call rather than a bind call, so only the LinearLayout cast is
      // checked. A view of another type throws ClassCastException here, before the remaining
      // lookups run.
      ContinueWithFacebookCtaBinding binding_continueWithFacebookCta = new ContinueWithFacebookCtaBinding((LinearLayout) continueWithFacebookCta);

      id = R.id.emailEditText;
      TileInputLayoutEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The found view fills both arguments. If loadingLayout is not a RelativeLayout, the cast
      // fails before passwordEditText is searched.
      LayoutLoadingBinding binding_loadingLayout = new LayoutLoadingBinding((RelativeLayout) loadingLayout, (RelativeLayout) loadingLayout);

      id = R.id.passwordEditText;
      TileInputLayoutEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.scroll_view_nux_login;
      ScrollView scrollViewNuxLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNuxLogin == null) {
        break missingId;
      }

      id = R.id.sign_in_cta;
      Button signInCta = ViewBindings.findChildViewById(rootView, id);
      if (signInCta == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all seven children were found and both casts
      // succeeded.
      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a non-ScrollView root fails after all lookups and
      // sub-bindings are done.
      return new NuxLoginFragBinding((ScrollView) rootView, binding_continueWithFacebookCta, emailEditText,
          binding_loadingLayout, passwordEditText, scrollViewNuxLogin, signInCta, txtForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
