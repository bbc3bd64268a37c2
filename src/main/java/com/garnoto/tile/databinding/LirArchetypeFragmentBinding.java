/*
 * Gives typed access to the root LinearLayout of lir_archetype_fragment and five views inside it:
 * the action bar, claim button, list, notice and title. Both inflate overloads funnel into bind,
 * which resolves every child by ID. It returns a binding only when every child is found, so any
 * binding that exists has all its public fields non-null.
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
 * Binding for R.layout.lir_archetype_fragment.
 */
public final class LirArchetypeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final Button lirArchetypeClaimButton;

  public final LinearLayout lirArchetypeList;

  public final TextView lirArchetypeNotice;

  public final TextView lirArchetypeTitle;

  public LirArchetypeFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, Button lirArchetypeClaimButton, LinearLayout lirArchetypeList, TextView lirArchetypeNotice, TextView lirArchetypeTitle) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.lirArchetypeClaimButton = lirArchetypeClaimButton;
    this.lirArchetypeList = lirArchetypeList;
    this.lirArchetypeNotice = lirArchetypeNotice;
    this.lirArchetypeTitle = lirArchetypeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirArchetypeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirArchetypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView, so passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lir_archetype_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirArchetypeFragmentBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a failed search breaks out of the
    // labeled block. The id left behind is therefore the first missing one. For example, if the
    // action bar is found but the claim button is not, the error names lir_archetype_claim_button
    // and no later IDs are checked.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.lir_archetype_claim_button;
      Button lirArchetypeClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (lirArchetypeClaimButton == null) {
        break missingId;
      }

      id = R.id.lir_archetype_list;
      LinearLayout lirArchetypeList = ViewBindings.findChildViewById(rootView, id);
      if (lirArchetypeList == null) {
        break missingId;
      }

      id = R.id.lir_archetype_notice;
      TextView lirArchetypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (lirArchetypeNotice == null) {
        break missingId;
      }

      id = R.id.lir_archetype_title;
      TextView lirArchetypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lirArchetypeTitle == null) {
        break missingId;
      }

      return new LirArchetypeFragmentBinding((LinearLayout) rootView, dynamicActionBar, lirArchetypeClaimButton, lirArchetypeList, lirArchetypeNotice, lirArchetypeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception text
    // is readable. It throws its own NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
