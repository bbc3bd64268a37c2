/*
 * Holds typed references to the email-confirmation layout's action bar, message text and done
 * button. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * each required child in a fixed order and either returns a binding holding all three or throws,
 * naming the first one that is absent. Callers reach the views through the public final fields and
 * the root through getRoot.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_email_confirmation_fragment.
 */
public final class LirEmailConfirmationFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final TextView lirEmailConfirmationMessage;

  public final Button lirEmailConfirmationDoneButton;

  public LirEmailConfirmationFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, TextView lirEmailConfirmationMessage, Button lirEmailConfirmationDoneButton) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.lirEmailConfirmationMessage = lirEmailConfirmationMessage;
    this.lirEmailConfirmationDoneButton = lirEmailConfirmationDoneButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no layout parameters from a
   * container.
   */
  public static LirEmailConfirmationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirEmailConfirmationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_email_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirEmailConfirmationFragmentBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and breaks out of the
    // block, id still names that view. For example, if the message view is missing, id holds
    // R.id.lir_email_confirmation_message and the exception text ends with its resource name.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.lir_email_confirmation_message;
      TextView lirEmailConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (lirEmailConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.lir_email_confirmation_done_button;
      Button lirEmailConfirmationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (lirEmailConfirmationDoneButton == null) {
        break missingId;
      }

      return new LirEmailConfirmationFragmentBinding((LinearLayout) rootView, dynamicActionBar, lirEmailConfirmationMessage, lirEmailConfirmationDoneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
