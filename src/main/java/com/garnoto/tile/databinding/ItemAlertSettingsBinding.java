/*
 * Binds the alert settings item: TextViews at statusTitle, statusDescription and editButton, plus
 * an included layout wrapped as a DisabledLayoutBinding. inflate ends in bind, which finds the
 * four ids in order, wraps the last one, and throws naming the first that is missing. The root
 * must be a ConstraintLayout for the final cast to pass.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.item_alert_settings.
 */
public final class ItemAlertSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView statusTitle;

  public final TextView statusDescription;

  /**
   * Typed as TextView even though the id is editButton. Any click handling is set on this TextView
   * by callers.
   */
  public final TextView editButton;

  /**
   * Built from the view at R.id.statusLayout through DisabledLayoutBinding.bind, the same wrapper
   * ItemAddAPlaceEmptyBinding uses for its overlay.
   */
  public final DisabledLayoutBinding statusLayout;

  public ItemAlertSettingsBinding(ConstraintLayout rootView, TextView statusTitle, TextView statusDescription, TextView editButton, DisabledLayoutBinding statusLayout) {
    this.rootView = rootView;
    this.statusTitle = statusTitle;
    this.statusDescription = statusDescription;
    this.editButton = editButton;
    this.statusLayout = statusLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAlertSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  public static ItemAlertSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAlertSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusDescription;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // Checked last, so its bind runs only after the three TextViews have been found.
      id = R.id.statusLayout;
      View statusLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutView == null) {
        break missingId;
      }
      DisabledLayoutBinding statusLayout = DisabledLayoutBinding.bind(statusLayoutView);

      return new ItemAlertSettingsBinding((ConstraintLayout) rootView, statusTitle, statusDescription, editButton, statusLayout);
    }
    // For example, a layout missing statusDescription fails at the second check and the message
    // names statusDescription. editButton and statusLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
