/*
 * Binds the dialog_web layout, a LinearLayout root holding a loading indicator, a
 * DynamicActionBarView and a WebView. inflate produces the layout and calls bind, which looks up
 * the three children by id and fails with a NullPointerException naming the first one that is
 * missing.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.dialog_web.
 */
public final class DialogWebBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Wrapper for the progress_bar_loading view; bind builds it by calling the
   * LayoutLoadingGrayBinding constructor directly rather than a bind method.
   */
  public final LayoutLoadingGrayBinding progressBarLoading;

  public final DynamicActionBarView smartActionBar;

  public final WebView web;

  public DialogWebBinding(LinearLayout rootView, LayoutLoadingGrayBinding progressBarLoading, DynamicActionBarView smartActionBar, WebView web) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.smartActionBar = smartActionBar;
    this.web = web;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWebBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar_loading;
      View progressBarLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingView == null) {
        break missingId;
      }
      // The found view is cast to FrameLayout before wrapping, so a progress_bar_loading view of
      // another type throws ClassCastException here instead of producing the missing-view error.
      LayoutLoadingGrayBinding progressBarLoading = new LayoutLoadingGrayBinding((FrameLayout) progressBarLoadingView);

      id = R.id.smartActionBar;
      DynamicActionBarView smartActionBar = ViewBindings.findChildViewById(rootView, id);
      if (smartActionBar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new DialogWebBinding((LinearLayout) rootView, progressBarLoading, smartActionBar, web);
    }
    // id still holds the failed lookup's id, for example R.id.web if only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
