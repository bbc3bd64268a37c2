/*
 * Binds the QR scan layout's views to typed fields. inflate builds the layout and hands its root
 * to bind. bind looks up the four required children by ID and throws if any is missing. The root,
 * a FrameLayout, is what getRoot returns.
 */
package com.pelsaza.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.pelsaza.camera.views.QrBoundOverlay;

/**
 * Binding for R.layout.fragment_qr_scan: the camera preview, the overlay that circles QR codes,
 * the region of interest and the text that shows the last code read.
 */
public final class FragmentQrScanBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final PreviewView viewFinder;

  public final QrBoundOverlay qrBoundOverlay;

  public final View regionOfInterest;

  public final TextView textQr;

  /**
   * The views are stored as given; bind is the path that checks they exist.
   */
  public FragmentQrScanBinding(FrameLayout rootView, PreviewView viewFinder,
      QrBoundOverlay qrBoundOverlay, View regionOfInterest, TextView textQr) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.qrBoundOverlay = qrBoundOverlay;
    this.regionOfInterest = regionOfInterest;
    this.textQr = textQr;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentQrScanBinding inflate(LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentQrScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards only on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentQrScanBinding bind(View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception.
    missingId:
    {
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.qrBoundOverlay;
      QrBoundOverlay qrBoundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (qrBoundOverlay == null) {
        break missingId;
      }

      id = R.id.regionOfInterest;
      View regionOfInterest = ViewBindings.findChildViewById(rootView, id);
      if (regionOfInterest == null) {
        break missingId;
      }

      id = R.id.textQr;
      TextView textQr = ViewBindings.findChildViewById(rootView, id);
      if (textQr == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentQrScanBinding((FrameLayout) rootView, viewFinder, qrBoundOverlay,
          regionOfInterest, textQr);
    }
    // The resource name gives the message a readable ID, for example the package-qualified name of
    // textQr when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
