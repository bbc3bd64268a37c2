/*
 * Binds an existing ConstraintLayout view tree that needs a title TextView and an auto-fitting
 * upgrade text. bind finds both by ID among rootView's descendants and throws a
 * NullPointerException naming the first missing ID.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

/**
 * Holds a ConstraintLayout root, its title and the upgrade text view; every reference is final and
 * set once.
 */
public final class LirUpgradeBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView title;

  public final AutoFitFontTextView upgradeText;

  public LirUpgradeBinding(ConstraintLayout rootLayout, TextView title,
      AutoFitFontTextView upgradeText) {
    this.rootLayout = rootLayout;
    this.title = title;
    this.upgradeText = upgradeText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * title is searched first, so when both views are absent the error names R.id.title;
   * upgrade_text is checked only after title was found.
   */
  public static LirUpgradeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade_text;
      AutoFitFontTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new LirUpgradeBinding((ConstraintLayout) rootView, title, upgradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
