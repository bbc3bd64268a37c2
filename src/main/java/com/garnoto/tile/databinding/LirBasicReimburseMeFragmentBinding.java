/*
 * Binds the root LinearLayout of lir_basic_reimburse_me_fragment with five required children: the
 * action bar, a loading view, two info TextViews and a TextView used as the reimburse button.
 * inflate builds the view tree and hands it to bind. bind looks up each ID and either builds the
 * binding or throws for the first missing one. The IDs here are camelCase, such as
 * R.id.dynamicActionBar, unlike the snake_case IDs of the other bindings.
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
import com.garnoto.tile.views.DynamicActionBarView;

import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding for R.layout.lir_basic_reimburse_me_fragment.
 */
public final class LirBasicReimburseMeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  /**
   * Typed as a plain View, so the lookup accepts whatever view type carries the loadingLayout ID
   * without a cast to a narrower class.
   */
  public final View loadingLayout;

  public final TextView reimburseInfo;

  public final TextView reimburseMeButton;

  public final TextView startDateInfo;

  public LirBasicReimburseMeFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, View loadingLayout, TextView reimburseInfo, TextView reimburseMeButton, TextView startDateInfo) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.loadingLayout = loadingLayout;
    this.reimburseInfo = reimburseInfo;
    this.reimburseMeButton = reimburseMeButton;
    this.startDateInfo = startDateInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirBasicReimburseMeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirBasicReimburseMeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches only on request and throws if parent is
    // null at that point.
    View root = inflater.inflate(R.layout.lir_basic_reimburse_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirBasicReimburseMeFragmentBinding bind(View rootView) {
    int id;
    // id is updated before each search so that, on a break, it names the first child that was
    // absent. For instance, a missing startDateInfo is reported only once the four earlier
    // children were all found.
    missingId: {
      id = R.id.dynamicActionBar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = R.id.reimburseInfo;
      TextView reimburseInfo = ViewBindings.findChildViewById(rootView, id);
      if (reimburseInfo == null) {
        break missingId;
      }
      id = R.id.reimburseMeButton;
      TextView reimburseMeButton = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMeButton == null) {
        break missingId;
      }
      id = R.id.startDateInfo;
      TextView startDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (startDateInfo == null) {
        break missingId;
      }
      return new LirBasicReimburseMeFragmentBinding((LinearLayout) rootView, dynamicActionBar, loadingLayout, reimburseInfo, reimburseMeButton, startDateInfo);
    }
    // Resolves the numeric id to a package:type/name string for the exception; this part runs only
    // when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
