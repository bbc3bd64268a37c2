/*
 * Binds the layout_edit_node_subscriptions layout, holding a LinearLayout and a TextView found
 * under its root. Inflation feeds bind, which requires both children and reports the first missing
 * one, container_subscription before txt_subscription, by resource name in a NullPointerException.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.layout_edit_node_subscriptions.
 */
public final class LayoutEditNodeSubscriptionsBinding implements ViewBinding {
  /**
   * Typed as View, so no cast is applied and any root type is accepted.
   */
  private final View rootView;

  public final LinearLayout containerSubscription;

  public final TextView txtSubscription;

  public LayoutEditNodeSubscriptionsBinding(View rootView, LinearLayout containerSubscription, TextView txtSubscription) {
    this.rootView = rootView;
    this.containerSubscription = containerSubscription;
    this.txtSubscription = txtSubscription;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutEditNodeSubscriptionsBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutEditNodeSubscriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params; attaching happens in addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_node_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditNodeSubscriptionsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the child that was not found.
    missingId: {
      id = R.id.container_subscription;
      LinearLayout containerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (containerSubscription == null) {
        break missingId;
      }

      id = R.id.txt_subscription;
      TextView txtSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscription == null) {
        break missingId;
      }

      return new LayoutEditNodeSubscriptionsBinding(rootView, containerSubscription, txtSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
