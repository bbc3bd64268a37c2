/*
 * Wraps the diagnostics find screen's view tree in typed fields. inflate creates the tree from the
 * layout and passes its root to bind, which looks up sixteen required children by ID in
 * declaration order and builds the instance only when all are present. The first absent child ends
 * bind with an exception naming it. Unlike the legacy 2D binding, every child is stored directly
 * as a view, with no nested bindings.
 */
package com.pelsaza.android.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.ar.sceneform.SceneView;

/**
 * Binding for R.layout.fragment_diagnostics_find.
 */
public final class FragmentDiagnosticsFindBinding implements ViewBinding {
  /**
   * Returned only through getRoot; bind requires the root to be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final SceneView sceneView;

  public final TextView azimuth;

  public final TextView averageAzimuthDelta;

  public final TextView elevation;

  public final TextView distance;

  public final TextView phoneOrientation;

  public final TextView atmosphericPressure;

  public final TextView dataUpdateRate;

  public final TextView dataReliabilityRate;

  public final ImageView leftArrow;

  public final ImageView deadStraight;

  public final ImageView rightArrow;

  public final ImageView lookBehind;

  public final TextView scrollingLog;

  public final PreviewView miniCamView;

  /**
   * A LineChart from the charting library, bound like any other child; no chart setup happens
   * here.
   */
  public final LineChart uwbChart;

  public FragmentDiagnosticsFindBinding(FrameLayout rootView, SceneView sceneView, TextView azimuth, TextView averageAzimuthDelta, TextView elevation, TextView distance, TextView phoneOrientation, TextView atmosphericPressure, TextView dataUpdateRate, TextView dataReliabilityRate, ImageView leftArrow, ImageView deadStraight, ImageView rightArrow, ImageView lookBehind, TextView scrollingLog, PreviewView miniCamView, LineChart uwbChart) {
    this.rootView = rootView;
    this.sceneView = sceneView;
    this.azimuth = azimuth;
    this.averageAzimuthDelta = averageAzimuthDelta;
    this.elevation = elevation;
    this.distance = distance;
    this.phoneOrientation = phoneOrientation;
    this.atmosphericPressure = atmosphericPressure;
    this.dataUpdateRate = dataUpdateRate;
    this.dataReliabilityRate = dataReliabilityRate;
    this.leftArrow = leftArrow;
    this.deadStraight = deadStraight;
    this.rightArrow = rightArrow;
    this.lookBehind = lookBehind;
    this.scrollingLog = scrollingLog;
    this.miniCamView = miniCamView;
    this.uwbChart = uwbChart;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without a container and its layout_ attributes
   * produce no LayoutParams until it is added somewhere.
   */
  public static FragmentDiagnosticsFindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDiagnosticsFindBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; when
    // attachToParent is true the root is added afterwards, leaving bind with the same view either
    // way.
    View root = inflater.inflate(R.layout.fragment_diagnostics_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before searching, so on failure id names exactly the absent view;
   * with only uwbChart missing, fifteen lookups pass and the error names uwbChart, the last one
   * checked.
   */
  public static FragmentDiagnosticsFindBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path.
    missingId: {
      id = R.id.sceneView;
      // The generic findChildViewById result is cast at this assignment; a view with this ID but
      // an unrelated class throws ClassCastException rather than taking the missing-view path.
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.azimuth;
      TextView azimuth = ViewBindings.findChildViewById(rootView, id);
      if (azimuth == null) {
        break missingId;
      }

      id = R.id.averageAzimuthDelta;
      TextView averageAzimuthDelta = ViewBindings.findChildViewById(rootView, id);
      if (averageAzimuthDelta == null) {
        break missingId;
      }

      id = R.id.elevation;
      TextView elevation = ViewBindings.findChildViewById(rootView, id);
      if (elevation == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.phoneOrientation;
      TextView phoneOrientation = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrientation == null) {
        break missingId;
      }

      id = R.id.atmosphericPressure;
      TextView atmosphericPressure = ViewBindings.findChildViewById(rootView, id);
      if (atmosphericPressure == null) {
        break missingId;
      }

      id = R.id.dataUpdateRate;
      TextView dataUpdateRate = ViewBindings.findChildViewById(rootView, id);
      if (dataUpdateRate == null) {
        break missingId;
      }

      id = R.id.dataReliabilityRate;
      TextView dataReliabilityRate = ViewBindings.findChildViewById(rootView, id);
      if (dataReliabilityRate == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.deadStraight;
      ImageView deadStraight = ViewBindings.findChildViewById(rootView, id);
      if (deadStraight == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.lookBehind;
      ImageView lookBehind = ViewBindings.findChildViewById(rootView, id);
      if (lookBehind == null) {
        break missingId;
      }

      id = R.id.scrollingLog;
      TextView scrollingLog = ViewBindings.findChildViewById(rootView, id);
      if (scrollingLog == null) {
        break missingId;
      }

      id = R.id.miniCamView;
      PreviewView miniCamView = ViewBindings.findChildViewById(rootView, id);
      if (miniCamView == null) {
        break missingId;
      }

      id = R.id.uwbChart;
      LineChart uwbChart = ViewBindings.findChildViewById(rootView, id);
      if (uwbChart == null) {
        break missingId;
      }

      // The FrameLayout cast is the last precondition; a root of any other class fails here even
      // though every child was found.
      return new FragmentDiagnosticsFindBinding((FrameLayout) rootView, sceneView, azimuth, averageAzimuthDelta, elevation, distance, phoneOrientation, atmosphericPressure, dataUpdateRate, dataReliabilityRate, leftArrow, deadStraight, rightArrow, lookBehind, scrollingLog, miniCamView, uwbChart);
    }
    // getResourceName returns the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers handling this case must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
