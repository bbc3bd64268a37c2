/*
 * Gives typed access to the pitch-warning layout. inflate builds the view tree and passes its root
 * to bind, which looks up the one required child and wraps both in an instance. bind also takes an
 * already inflated tree, as the legacy 2D find binding does.
 */
package com.pelsaza.android.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.find_phone_pitch_warning.
 */
public final class FindPhonePitchWarningBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView phoneUpright;

  public FindPhonePitchWarningBinding(FrameLayout rootView, ImageView phoneUpright) {
    this.rootView = rootView;
    this.phoneUpright = phoneUpright;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FindPhonePitchWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false always returns the layout's own root, which bind needs; when
   * attachToParent is true that root is added to parent afterwards.
   */
  public static FindPhonePitchWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_phone_pitch_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FindPhonePitchWarningBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.phoneUpright;
      ImageView phoneUpright = ViewBindings.findChildViewById(rootView, id);
      if (phoneUpright == null) {
        break missingId;
      }

      return new FindPhonePitchWarningBinding((FrameLayout) rootView, phoneUpright);
    }
    // Only an early break reaches here, so id still holds the lookup that failed and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
