/*
 * Binds pelte_dor_cto_happens, whose root is a ScrollView, and exposes a ConstraintLayout named
 * contact and two AutoFitFontTextView fields found under it. Inflation goes through bind, which
 * finds the three children by id. bind throws a NullPointerException naming the first missing
 * child; otherwise it wraps the root.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Binding for R.layout.pelte_dor_cto_happens.
 */
public final class PelteDorCtoHappensBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot() returns that type and callers get ScrollView methods without
   * a cast.
   */
  private final ScrollView rootView;

  /**
   * Unlike the option fields in the item bindings above, this ConstraintLayout is looked up by its
   * own id. It is therefore a separate view from the root.
   */
  public final ConstraintLayout contact;

  public final AutoFitFontTextView contactMeBody;

  public final AutoFitFontTextView notificationbody;

  public PelteDorCtoHappensBinding(ScrollView rootView, ConstraintLayout contact, AutoFitFontTextView contactMeBody, AutoFitFontTextView notificationbody) {
    this.rootView = rootView;
    this.contact = contact;
    this.contactMeBody = contactMeBody;
    this.notificationbody = notificationbody;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static PelteDorCtoHappensBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorCtoHappensBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_cto_happens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorCtoHappensBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contact;
      ConstraintLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contactMeBody;
      AutoFitFontTextView contactMeBody = ViewBindings.findChildViewById(rootView, id);
      if (contactMeBody == null) {
        break missingId;
      }

      id = R.id.notificationbody;
      AutoFitFontTextView notificationbody = ViewBindings.findChildViewById(rootView, id);
      if (notificationbody == null) {
        break missingId;
      }

      // Casting to ScrollView fails with ClassCastException if bind receives a root of another
      // type.
      return new PelteDorCtoHappensBinding((ScrollView) rootView, contact, contactMeBody, notificationbody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
