package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.card_content, a <merge> layout whose root is the parent passed in.
 */
public final class CardContentBinding implements ViewBinding {
  private final View rootView;

  public final TextView txtBadge;

  public CardContentBinding(View rootView, TextView txtBadge) {
    this.rootView = rootView;
    this.txtBadge = txtBadge;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CardContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_content, parent);
    return bind(parent);
  }

  public static CardContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txt_badge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      return new CardContentBinding(rootView, txtBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
