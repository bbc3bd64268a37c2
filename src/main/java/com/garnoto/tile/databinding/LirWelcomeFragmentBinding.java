/*
 * Holds the views of lir_welcome_fragment: a LinearLayout root, an action bar, a content
 * container, three text views, a set-up button and a RecyclerView. inflate builds the tree and
 * passes it to bind, which resolves the seven children by ID in a fixed order. bind returns a
 * binding only when none of them is missing. The references are final and set at construction, so
 * a later re-inflation needs a new binding. This class gives lirWelcomeTileList no adapter or
 * layout manager.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_welcome_fragment.
 */
public final class LirWelcomeFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which is typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final LinearLayout lirWelcomeContent;

  public final TextView lirWelcomeNotice;

  public final Button lirWelcomeSetUpButton;

  public final TextView lirWelcomeSteps;

  /**
   * Bound as a plain RecyclerView; nothing here configures it.
   */
  public final RecyclerView lirWelcomeTileList;

  public final TextView lirWelcomeTitle;

  /**
   * Only stores the references and checks none of them for null, so building a binding directly
   * skips the checks that bind makes.
   */
  public LirWelcomeFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, LinearLayout lirWelcomeContent, TextView lirWelcomeNotice, Button lirWelcomeSetUpButton, TextView lirWelcomeSteps, RecyclerView lirWelcomeTileList, TextView lirWelcomeTitle) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.lirWelcomeContent = lirWelcomeContent;
    this.lirWelcomeNotice = lirWelcomeNotice;
    this.lirWelcomeSetUpButton = lirWelcomeSetUpButton;
    this.lirWelcomeSteps = lirWelcomeSteps;
    this.lirWelcomeTileList = lirWelcomeTileList;
    this.lirWelcomeTitle = lirWelcomeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirWelcomeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own. parent lends layout parameters, and addView attaches
   * the root afterwards, so attachToParent true with a null parent cannot work.
   */
  public static LirWelcomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirWelcomeFragmentBinding bind(View rootView) {
    int id;
    // Worked case: if lir_welcome_steps is absent, the first four lookups succeed, id becomes
    // R.id.lir_welcome_steps and the null check breaks out. lir_welcome_tile_list and
    // lir_welcome_title are never searched, and the message names the steps view.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.lir_welcome_content;
      LinearLayout lirWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (lirWelcomeContent == null) {
        break missingId;
      }

      id = R.id.lir_welcome_notice;
      TextView lirWelcomeNotice = ViewBindings.findChildViewById(rootView, id);
      if (lirWelcomeNotice == null) {
        break missingId;
      }

      id = R.id.lir_welcome_set_up_button;
      Button lirWelcomeSetUpButton = ViewBindings.findChildViewById(rootView, id);
      if (lirWelcomeSetUpButton == null) {
        break missingId;
      }

      id = R.id.lir_welcome_steps;
      TextView lirWelcomeSteps = ViewBindings.findChildViewById(rootView, id);
      if (lirWelcomeSteps == null) {
        break missingId;
      }

      id = R.id.lir_welcome_tile_list;
      RecyclerView lirWelcomeTileList = ViewBindings.findChildViewById(rootView, id);
      if (lirWelcomeTileList == null) {
        break missingId;
      }

      id = R.id.lir_welcome_title;
      TextView lirWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lirWelcomeTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout raises ClassCastException
      // only after every child was found.
      return new LirWelcomeFragmentBinding((LinearLayout) rootView, dynamicActionBar, lirWelcomeContent, lirWelcomeNotice, lirWelcomeSetUpButton, lirWelcomeSteps, lirWelcomeTileList, lirWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
