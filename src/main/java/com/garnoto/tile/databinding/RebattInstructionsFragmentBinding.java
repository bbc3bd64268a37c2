/*
 * Inflates or binds a ConstraintLayout layout holding an action bar, a RecyclerView of steps and a
 * FrameLayout container. The inflate overloads always inflate detached and then hand the new root
 * to bind. bind looks up three ids in order and throws with the name of the first one missing.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.rebatt_instructions_fragment.
 */
public final class RebattInstructionsFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DynamicActionBarView replacementsActivityActionBar;

  public final RecyclerView rvStepByStep;

  public final FrameLayout stepByStepFragmentContainer;

  public RebattInstructionsFragmentBinding(ConstraintLayout rootView, DynamicActionBarView replacementsActivityActionBar, RecyclerView rvStepByStep, FrameLayout stepByStepFragmentContainer) {
    this.rootView = rootView;
    this.replacementsActivityActionBar = replacementsActivityActionBar;
    this.rvStepByStep = rvStepByStep;
    this.stepByStepFragmentContainer = stepByStepFragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the inflated root gets no layout params from a
   * parent.
   */
  public static RebattInstructionsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so it can supply layout parameters, but attachToRoot is
   * always false; attaching happens afterwards through addView. With attachToParent true, parent
   * must be non-null or addView throws NullPointerException.
   */
  public static RebattInstructionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rebatt_instructions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A layout missing a required view therefore throws even though
    // its root has already been added to parent.
    return bind(root);
  }

  public static RebattInstructionsFragmentBinding bind(View rootView) {
    int id;
    // break missingId jumps past the return to the throw, leaving id at the lookup that failed.
    // For example, if rvStepByStep is absent, id equals R.id.rvStepByStep.
    missingId: {
      id = R.id.replacementsActivityActionBar;
      DynamicActionBarView replacementsActivityActionBar = ViewBindings.findChildViewById(rootView, id);
      if (replacementsActivityActionBar == null) {
        break missingId;
      }

      id = R.id.rvStepByStep;
      RecyclerView rvStepByStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStepByStep == null) {
        break missingId;
      }

      id = R.id.stepByStepFragmentContainer;
      FrameLayout stepByStepFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepByStepFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // lookups succeeded.
      return new RebattInstructionsFragmentBinding((ConstraintLayout) rootView, replacementsActivityActionBar, rvStepByStep, stepByStepFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
