/*
 * Binds the replacements_activity layout, whose FrameLayout root holds one required child,
 * frame_toast. bind finds that child, wraps it in a FrameToastBinding through its constructor, and
 * returns both in the new binding. If frame_toast is absent, it throws a NullPointerException
 * naming the id.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.replacements_activity.
 */
public final class ReplacementsActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameToastBinding frameToast;

  public ReplacementsActivityBinding(FrameLayout rootView, FrameToastBinding frameToast) {
    this.rootView = rootView;
    this.frameToast = frameToast;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ReplacementsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  public static ReplacementsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.replacements_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReplacementsActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frame_toast;
      View frameToastView = ViewBindings.findChildViewById(rootView, id);
      if (frameToastView == null) {
        break missingId;
      }
      // The found view is cast to FrameLayout, so frame_toast must be one, or this throws
      // ClassCastException.
      FrameToastBinding frameToast = new FrameToastBinding((FrameLayout) frameToastView);

      return new ReplacementsActivityBinding((FrameLayout) rootView, frameToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
