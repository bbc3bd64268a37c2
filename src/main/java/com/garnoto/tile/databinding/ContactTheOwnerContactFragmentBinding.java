/*
 * Holds the views of the contact_the_owner_contact_fragment layout under a ConstraintLayout root:
 * text views, two input fields, a save button, a DynamicActionBarView and a nested
 * LayoutLoadingBinding for the included loading layout. inflate creates the layout and hands its
 * root to bind. bind resolves the eight members by id in a fixed order and delegates the loading
 * layout to LayoutLoadingBinding.bind. Any id that is not found stops binding with a
 * NullPointerException that names that id.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.contact_the_owner_contact_fragment.
 */
public final class ContactTheOwnerContactFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView body;

  public final DynamicActionBarView dynamicActionBar;

  /**
   * Sub-binding for the view found under the loadingLayout id, built by LayoutLoadingBinding.bind
   * rather than by a plain lookup.
   */
  public final LayoutLoadingBinding loadingLayout;

  public final EditText messageField;

  public final TextView missingPhone;

  public final EditText phoneField;

  public final TextView privacy;

  public final Button saveCtaBtn;

  public ContactTheOwnerContactFragmentBinding(ConstraintLayout rootView, TextView body, DynamicActionBarView dynamicActionBar, LayoutLoadingBinding loadingLayout, EditText messageField, TextView missingPhone, EditText phoneField, TextView privacy, Button saveCtaBtn) {
    this.rootView = rootView;
    this.body = body;
    this.dynamicActionBar = dynamicActionBar;
    this.loadingLayout = loadingLayout;
    this.messageField = messageField;
    this.missingPhone = missingPhone;
    this.phoneField = phoneField;
    this.privacy = privacy;
    this.saveCtaBtn = saveCtaBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactTheOwnerContactFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only triggers addView after inflation; passing true with a null parent makes
   * that call throw.
   */
  public static ContactTheOwnerContactFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_the_owner_contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactTheOwnerContactFragmentBinding bind(View rootView) {
    int id;
    // Lookups run in the order of the fields; if message_field and phone_field are both absent,
    // the exception names message_field, since the block exits at the first miss.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      // Only the included root is checked here; the nested binding is then built from it, and any
      // exception thrown inside LayoutLoadingBinding.bind is not caught by this block and reaches
      // the caller as is.
      id = R.id.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingLayoutView);

      id = R.id.message_field;
      EditText messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.missing_phone;
      TextView missingPhone = ViewBindings.findChildViewById(rootView, id);
      if (missingPhone == null) {
        break missingId;
      }

      id = R.id.phone_field;
      EditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.save_cta_btn;
      Button saveCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveCtaBtn == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded, so a non-ConstraintLayout root
      // with all ids present fails here with ClassCastException.
      return new ContactTheOwnerContactFragmentBinding((ConstraintLayout) rootView, body, dynamicActionBar, loadingLayout, messageField, missingPhone, phoneField, privacy, saveCtaBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
