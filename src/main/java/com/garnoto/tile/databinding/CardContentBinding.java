/*
 * Typed access to the card_content merge layout, whose children are added straight into a
 * caller-supplied parent. That parent then serves as the binding's root. bind finds the content
 * container, content stub, badge, description and title inside it, throwing on the first one
 * missing. There is no detached inflate: this layout cannot be built without a parent.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.card_content, a <merge> layout whose root is the parent passed in.
 */
public final class CardContentBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout contentContainer;

  public final ViewStub contentStub;

  public final TextView txtBadge;

  public final TextView txtDescription;

  public final TextView txtTitle;

  public CardContentBinding(View rootView, FrameLayout contentContainer, ViewStub contentStub,
      TextView txtBadge, TextView txtDescription, TextView txtTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentStub = contentStub;
    this.txtBadge = txtBadge;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout needs a parent to attach to, so a null parent throws at once, before anything
   * is inflated.
   */
  public static CardContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent. The parent itself is then
    // bound, since the merge tag leaves no view of its own to serve as root.
    inflater.inflate(R.layout.card_content, parent);
    return bind(parent);
  }

  public static CardContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree. A ViewStub removes itself from its
      // parent when inflated, so binding after that fails on this ID.
      id = R.id.content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is stored uncast as a plain View, since the parent can be any ViewGroup.
      return new CardContentBinding(rootView, contentContainer, contentStub, txtBadge,
          txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
