/*
 * Binds the root ConstraintLayout of lir_cancelled_fragment with five required children: the
 * action bar, a contact TextView, an issue body and title, and a restore Button. Both inflate
 * overloads end in bind, which finds each child by ID in declaration order. Construction succeeds
 * only when all five exist, so the public fields of a returned binding are never null.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_cancelled_fragment.
 */
public final class LirCancelledFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final TextView lirContactCare;

  public final TextView lirIssueBody;

  public final TextView lirIssueTitle;

  public final Button lirRestoreButton;

  public LirCancelledFragmentBinding(ConstraintLayout rootView, DynamicActionBarView dynamicActionBar, TextView lirContactCare, TextView lirIssueBody, TextView lirIssueTitle, Button lirRestoreButton) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.lirContactCare = lirContactCare;
    this.lirIssueBody = lirIssueBody;
    this.lirIssueTitle = lirIssueTitle;
    this.lirRestoreButton = lirRestoreButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LirCancelledFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirCancelledFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation only borrows the parent's layout parameters. Attaching
    // happens in addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lir_cancelled_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirCancelledFragmentBinding bind(View rootView) {
    int id;
    // The labeled block gives one shared failure path: each null result breaks out with id still
    // set to the ID just searched. If lir_issue_body is missing, for example, lir_issue_title and
    // lir_restore_button are never looked up.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.lir_contact_care;
      TextView lirContactCare = ViewBindings.findChildViewById(rootView, id);
      if (lirContactCare == null) {
        break missingId;
      }

      id = R.id.lir_issue_body;
      TextView lirIssueBody = ViewBindings.findChildViewById(rootView, id);
      if (lirIssueBody == null) {
        break missingId;
      }

      id = R.id.lir_issue_title;
      TextView lirIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (lirIssueTitle == null) {
        break missingId;
      }

      id = R.id.lir_restore_button;
      Button lirRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (lirRestoreButton == null) {
        break missingId;
      }

      return new LirCancelledFragmentBinding((ConstraintLayout) rootView, dynamicActionBar, lirContactCare, lirIssueBody, lirIssueTitle, lirRestoreButton);
    }
    // Turns the failing id into its resource name for the message. A ClassCastException can still
    // arise on the success path if the root is not a ConstraintLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
