/*
 * Wraps a LinearLayout screen root and four required children: an action bar and three
 * auto-fitting text views. A binding comes either from the constructor, with views already in
 * hand, or from bind, which finds each child by resource ID among rootView's descendants. bind
 * throws if any one child is absent, so a binding it returns holds no null child.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.DynamicActionBarView;

public final class FragmentDeveloperOptionsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final DynamicActionBarView smartActionBar;

  public final AutoFitFontTextView debugOptionsPage;

  public final AutoFitFontTextView endpointName;

  public final AutoFitFontTextView featureFlags;

  public FragmentDeveloperOptionsBinding(LinearLayout rootLayout,
      DynamicActionBarView smartActionBar, AutoFitFontTextView debugOptionsPage,
      AutoFitFontTextView endpointName, AutoFitFontTextView featureFlags) {
    this.rootLayout = rootLayout;
    this.smartActionBar = smartActionBar;
    this.debugOptionsPage = debugOptionsPage;
    this.endpointName = endpointName;
    this.featureFlags = featureFlags;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Checks the children in a fixed order and stops at the first missing one. Because id always
   * holds the ID currently being searched, the failure path can name that exact view. Example: if
   * txt_endpoint_name is absent, the first two checks pass and id still equals
   * R.id.txt_endpoint_name when the block is left.
   */
  public static FragmentDeveloperOptionsBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.smartActionBar;
      final DynamicActionBarView smartActionBar = ViewBindings.findChildViewById(rootView, id);
      if (smartActionBar == null) {
        break missingId;
      }

      id = R.id.txt_debug_options_page;
      final AutoFitFontTextView debugOptionsPage = ViewBindings.findChildViewById(rootView, id);
      if (debugOptionsPage == null) {
        break missingId;
      }

      id = R.id.txt_endpoint_name;
      final AutoFitFontTextView endpointName = ViewBindings.findChildViewById(rootView, id);
      if (endpointName == null) {
        break missingId;
      }

      id = R.id.txt_feature_flags;
      final AutoFitFontTextView featureFlags = ViewBindings.findChildViewById(rootView, id);
      if (featureFlags == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException
      // here, and only after all four children were found.
      return new FragmentDeveloperOptionsBinding((LinearLayout) rootView, smartActionBar,
          debugOptionsPage, endpointName, featureFlags);
    }
    // Reached only through a break, so id names the first missing view in the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
