/*
 * Binds pelte_dor_main, the largest layout here. It holds a ConstraintLayout root (also exposed as
 * pelteDorMainView), a MapView, an ImageView, eight TextViews including four debugOds fields, a
 * LinearLayout, and three nested bindings built from included views. Both inflate overloads end in
 * bind, which resolves fourteen ids in field order and hands the three included views to their own
 * bind methods as it goes. The first id it cannot resolve is reported by resource name in a
 * NullPointerException, so a returned binding always has every looked-up view present.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.google.android.gms.maps.MapView;

/**
 * Binding for R.layout.pelte_dor_main.
 */
public final class PelteDorMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind passes the root for both parameters instead of looking it
   * up.
   */
  public final ConstraintLayout pelteDorMainView;

  /**
   * bind only locates this MapView and calls none of its lifecycle methods, so the owner of the
   * binding has to drive them.
   */
  public final MapView mapView;

  /**
   * A nested binding over the included view with id pelteDorFauxMap, built by
   * PelteDorFixedMapBkgBinding.bind during this class's bind.
   */
  public final PelteDorFixedMapBkgBinding pelteDorFauxMap;

  public final ImageView imgBkgDetail;

  public final PelteDorCircularWidgetBinding include;

  public final TextView txtLastSeenAgo;

  public final TextView txtLocation;

  public final TextView txtInfo;

  public final LinearLayout tileOORLayout;

  public final TextView tileOORText;

  public final PelteDorRingTileButtonLayoutBinding include2;

  /**
   * The four debugOds TextViews are required like every other field, so removing them from the
   * layout makes bind throw.
   */
  public final TextView debugOdsConnection;

  public final TextView debugOdsLocText;

  public final TextView debugOdsLastTileEvent;

  public final TextView debugOdsNearbyDevicesDensity;

  public PelteDorMainBinding(ConstraintLayout rootView, ConstraintLayout pelteDorMainView, MapView mapView, PelteDorFixedMapBkgBinding pelteDorFauxMap, ImageView imgBkgDetail, PelteDorCircularWidgetBinding include, TextView txtLastSeenAgo, TextView txtLocation, TextView txtInfo, LinearLayout tileOORLayout, TextView tileOORText, PelteDorRingTileButtonLayoutBinding include2, TextView debugOdsConnection, TextView debugOdsLocText, TextView debugOdsLastTileEvent, TextView debugOdsNearbyDevicesDensity) {
    this.rootView = rootView;
    this.pelteDorMainView = pelteDorMainView;
    this.mapView = mapView;
    this.pelteDorFauxMap = pelteDorFauxMap;
    this.imgBkgDetail = imgBkgDetail;
    this.include = include;
    this.txtLastSeenAgo = txtLastSeenAgo;
    this.txtLocation = txtLocation;
    this.txtInfo = txtInfo;
    this.tileOORLayout = tileOORLayout;
    this.tileOORText = tileOORText;
    this.include2 = include2;
    this.debugOdsConnection = debugOdsConnection;
    this.debugOdsLocText = debugOdsLocText;
    this.debugOdsLastTileEvent = debugOdsLastTileEvent;
    this.debugOdsNearbyDevicesDensity = debugOdsNearbyDevicesDensity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelteDorMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PelteDorMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorMainBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first, so when several ids are absent and mapView is among them, the message names
      // mapView.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pelteDorFauxMap;
      View pelteDorFauxMapView = ViewBindings.findChildViewById(rootView, id);
      if (pelteDorFauxMapView == null) {
        break missingId;
      }
      // Nested binds run in the middle of the sequence. An exception from
      // PelteDorFixedMapBkgBinding.bind here stops the method before imgBkgDetail or any later id
      // is checked.
      PelteDorFixedMapBkgBinding pelteDorFauxMap = PelteDorFixedMapBkgBinding.bind(pelteDorFauxMapView);

      id = R.id.imgBkgDetail;
      ImageView imgBkgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgBkgDetail == null) {
        break missingId;
      }

      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      PelteDorCircularWidgetBinding include = PelteDorCircularWidgetBinding.bind(includeView);

      id = R.id.txtLastSeenAgo;
      TextView txtLastSeenAgo = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeenAgo == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.tileOORLayout;
      LinearLayout tileOORLayout = ViewBindings.findChildViewById(rootView, id);
      if (tileOORLayout == null) {
        break missingId;
      }

      id = R.id.tileOORText;
      TextView tileOORText = ViewBindings.findChildViewById(rootView, id);
      if (tileOORText == null) {
        break missingId;
      }

      // include2 is resolved only after tileOORText, and its nested binding is created before the
      // four debugOds lookups that follow.
      id = R.id.include2;
      View include2View = ViewBindings.findChildViewById(rootView, id);
      if (include2View == null) {
        break missingId;
      }
      PelteDorRingTileButtonLayoutBinding include2 = PelteDorRingTileButtonLayoutBinding.bind(include2View);

      id = R.id.debugOdsConnection;
      TextView debugOdsConnection = ViewBindings.findChildViewById(rootView, id);
      if (debugOdsConnection == null) {
        break missingId;
      }

      id = R.id.debugOdsLocText;
      TextView debugOdsLocText = ViewBindings.findChildViewById(rootView, id);
      if (debugOdsLocText == null) {
        break missingId;
      }

      id = R.id.debugOdsLastTileEvent;
      TextView debugOdsLastTileEvent = ViewBindings.findChildViewById(rootView, id);
      if (debugOdsLastTileEvent == null) {
        break missingId;
      }

      id = R.id.debugOdsNearbyDevicesDensity;
      TextView debugOdsNearbyDevicesDensity = ViewBindings.findChildViewById(rootView, id);
      if (debugOdsNearbyDevicesDensity == null) {
        break missingId;
      }

      // The root plus fifteen views go into the constructor in its declared parameter order.
      // Reordering same-typed parameters, such as the TextViews, would still compile but would
      // swap fields without any error.
      return new PelteDorMainBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, mapView, pelteDorFauxMap, imgBkgDetail, include, txtLastSeenAgo, txtLocation, txtInfo, tileOORLayout, tileOORText, include2, debugOdsConnection, debugOdsLocText, debugOdsLastTileEvent, debugOdsNearbyDevicesDensity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
