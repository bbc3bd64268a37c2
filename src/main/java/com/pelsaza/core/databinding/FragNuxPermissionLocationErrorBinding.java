/*
 * View binding for frag_nux_permission_location_error, whose only required child is the next
 * button. inflate loads the layout detached, adds it to the parent only when attachToParent is
 * true, and hands the root to bind. bind looks the button up under the root and, if it is absent,
 * throws a NullPointerException naming its resource; otherwise it casts the root to LinearLayout
 * and wraps both.
 */
package com.pelsaza.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.frag_nux_permission_location_error.
 */
public final class FragNuxPermissionLocationErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button locationErrorNextBtn;

  public FragNuxPermissionLocationErrorBinding(LinearLayout rootView, Button locationErrorNextBtn) {
    this.rootView = rootView;
    this.locationErrorNextBtn = locationErrorNextBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragNuxPermissionLocationErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragNuxPermissionLocationErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_nux_permission_location_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragNuxPermissionLocationErrorBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block to the error below; success returns from inside it.
    missingId: {
      id = R.id.locationErrorNextBtn;
      Button locationErrorNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationErrorNextBtn == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a LinearLayout.
      return new FragNuxPermissionLocationErrorBinding((LinearLayout) rootView, locationErrorNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
