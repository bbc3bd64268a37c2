/*
 * Binds the frag_change_tile_ringtone_done layout, whose LinearLayout root holds an action button
 * and two text views. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the three views by id in order and throws a NullPointerException naming the first id it
 * cannot find.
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

/**
 * Binding for R.layout.frag_change_tile_ringtone_done.
 */
public final class FragChangeTileRingtoneDoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final TextView txtRingtoneBody;

  public final TextView viewTxtBack;

  public FragChangeTileRingtoneDoneBinding(LinearLayout rootView, Button actionButton,
      TextView txtRingtoneBody, TextView viewTxtBack) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.txtRingtoneBody = txtRingtoneBody;
    this.viewTxtBack = viewTxtBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragChangeTileRingtoneDoneBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached, and the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  public static FragChangeTileRingtoneDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_change_tile_ringtone_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragChangeTileRingtoneDoneBinding bind(View rootView) {
    int id;
    // Each null lookup leaves id set to that view's id and jumps past the constructor to the error
    // path.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.txt_ringtone_body;
      TextView txtRingtoneBody = ViewBindings.findChildViewById(rootView, id);
      if (txtRingtoneBody == null) {
        break missingId;
      }

      id = R.id.view_txt_back;
      TextView viewTxtBack = ViewBindings.findChildViewById(rootView, id);
      if (viewTxtBack == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all three lookups succeed, and it throws
      // ClassCastException for a root of another type.
      return new FragChangeTileRingtoneDoneBinding((LinearLayout) rootView, actionButton,
          txtRingtoneBody, viewTxtBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
