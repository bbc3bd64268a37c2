/*
 * Wraps the legacy 2D find screen's view tree. inflate builds it from the layout and hands the
 * root to bind, which fetches 20 child views and 2 nested layouts by ID in a fixed order and
 * stores them as public final fields. For the two nested layouts, bind delegates to
 * FindPhonePitchWarningBinding.bind and FindDebugControlsBinding.bind and keeps the resulting
 * bindings. The first failed lookup aborts with an exception naming its ID, so a caller gets
 * either a fully populated binding or none at all.
 */
package com.pelsaza.android.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.RadarView;
import com.garnoto.tile.views.TransitionView;
import com.garnoto.tile.views.Uwb2dNavigatorView;
import com.google.ar.sceneform.SceneView;

/**
 * Binding for R.layout.fragment_2d_find_legacy.
 */
public final class Fragment2dFindLegacyBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; bind requires it to be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final SceneView sceneView;

  public final PreviewView miniCamView;

  public final RadarView radarView;

  public final TransitionView transitionView;

  public final Uwb2dNavigatorView uwb2dView;

  public final TextView tileName;

  public final TextView textInstruction;

  public final ImageView volumeIcon;

  public final TextView distance;

  public final TextView distanceLabel;

  public final LinearLayout dataOverlay;

  public final TextView azimuth;

  public final TextView adjustedAzimuth;

  public final TextView averageAzimuthDelta;

  public final TextView bleStatus;

  public final TextView distanceMeters;

  public final TextView dataReliabilityRate;

  public final TextView scrollingLog;

  public final ImageView exitButton;

  public final Button showDbgControlsBtn;

  /**
   * Holds the nested layout's binding rather than its view; the view itself is reached through
   * phonePitchWarningLayout.getRoot().
   */
  public final FindPhonePitchWarningBinding phonePitchWarningLayout;

  /**
   * Also a nested binding, built from the view with ID debugControlsRoot.
   */
  public final FindDebugControlsBinding debugControlsRoot;

  public Fragment2dFindLegacyBinding(FrameLayout rootView, SceneView sceneView, PreviewView miniCamView, RadarView radarView, TransitionView transitionView, Uwb2dNavigatorView uwb2dView, TextView tileName, TextView textInstruction, ImageView volumeIcon, TextView distance, TextView distanceLabel, LinearLayout dataOverlay, TextView azimuth, TextView adjustedAzimuth, TextView averageAzimuthDelta, TextView bleStatus, TextView distanceMeters, TextView dataReliabilityRate, TextView scrollingLog, ImageView exitButton, Button showDbgControlsBtn, FindPhonePitchWarningBinding phonePitchWarningLayout, FindDebugControlsBinding debugControlsRoot) {
    this.rootView = rootView;
    this.sceneView = sceneView;
    this.miniCamView = miniCamView;
    this.radarView = radarView;
    this.transitionView = transitionView;
    this.uwb2dView = uwb2dView;
    this.tileName = tileName;
    this.textInstruction = textInstruction;
    this.volumeIcon = volumeIcon;
    this.distance = distance;
    this.distanceLabel = distanceLabel;
    this.dataOverlay = dataOverlay;
    this.azimuth = azimuth;
    this.adjustedAzimuth = adjustedAzimuth;
    this.averageAzimuthDelta = averageAzimuthDelta;
    this.bleStatus = bleStatus;
    this.distanceMeters = distanceMeters;
    this.dataReliabilityRate = dataReliabilityRate;
    this.scrollingLog = scrollingLog;
    this.exitButton = exitButton;
    this.showDbgControlsBtn = showDbgControlsBtn;
    this.phonePitchWarningLayout = phonePitchWarningLayout;
    this.debugControlsRoot = debugControlsRoot;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no LayoutParams until it is added to
   * some container.
   */
  public static Fragment2dFindLegacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Fragment2dFindLegacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply LayoutParams while still
    // returning the layout root rather than parent, which bind needs; the root is attached by hand
    // just after when asked.
    View root = inflater.inflate(R.layout.fragment_2d_find_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing view, so the exception names
   * only that one: if both radarView and distance were absent, the message names radarView,
   * checked third, and distance is never looked up.
   */
  public static Fragment2dFindLegacyBinding bind(View rootView) {
    int id;
    // A labeled block stands in for early returns: each failed lookup breaks out with id still set
    // to the ID that failed, and only a complete run reaches the return inside it.
    missingId: {
      id = R.id.sceneView;
      // findChildViewById searches the root's descendants; its generic result is cast at this
      // assignment, so a view of another class with this ID throws ClassCastException instead of
      // taking the missing-view path.
      SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.miniCamView;
      PreviewView miniCamView = ViewBindings.findChildViewById(rootView, id);
      if (miniCamView == null) {
        break missingId;
      }

      id = R.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.transitionView;
      TransitionView transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      id = R.id.uwb2dView;
      Uwb2dNavigatorView uwb2dView = ViewBindings.findChildViewById(rootView, id);
      if (uwb2dView == null) {
        break missingId;
      }

      id = R.id.tileName;
      TextView tileName = ViewBindings.findChildViewById(rootView, id);
      if (tileName == null) {
        break missingId;
      }

      id = R.id.textInstruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      id = R.id.volumeIcon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.dataOverlay;
      LinearLayout dataOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dataOverlay == null) {
        break missingId;
      }

      id = R.id.azimuth;
      TextView azimuth = ViewBindings.findChildViewById(rootView, id);
      if (azimuth == null) {
        break missingId;
      }

      id = R.id.adjustedAzimuth;
      TextView adjustedAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (adjustedAzimuth == null) {
        break missingId;
      }

      id = R.id.averageAzimuthDelta;
      TextView averageAzimuthDelta = ViewBindings.findChildViewById(rootView, id);
      if (averageAzimuthDelta == null) {
        break missingId;
      }

      id = R.id.bleStatus;
      TextView bleStatus = ViewBindings.findChildViewById(rootView, id);
      if (bleStatus == null) {
        break missingId;
      }

      id = R.id.distanceMeters;
      TextView distanceMeters = ViewBindings.findChildViewById(rootView, id);
      if (distanceMeters == null) {
        break missingId;
      }

      id = R.id.dataReliabilityRate;
      TextView dataReliabilityRate = ViewBindings.findChildViewById(rootView, id);
      if (dataReliabilityRate == null) {
        break missingId;
      }

      id = R.id.scrollingLog;
      TextView scrollingLog = ViewBindings.findChildViewById(rootView, id);
      if (scrollingLog == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.showDbgControlsBtn;
      Button showDbgControlsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDbgControlsBtn == null) {
        break missingId;
      }

      id = R.id.phonePitchWarningLayout;
      // Fetched as a plain View because only the nested binding, not the view, is stored.
      View phonePitchWarningLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (phonePitchWarningLayoutView == null) {
        break missingId;
      }
      // The nested bind makes its own checks; its exception propagates as is and names the missing
      // view inside the warning layout, not phonePitchWarningLayout.
      FindPhonePitchWarningBinding phonePitchWarningLayout = FindPhonePitchWarningBinding.bind(phonePitchWarningLayoutView);

      id = R.id.debugControlsRoot;
      View debugControlsRootView = ViewBindings.findChildViewById(rootView, id);
      if (debugControlsRootView == null) {
        break missingId;
      }
      FindDebugControlsBinding debugControlsRoot = FindDebugControlsBinding.bind(debugControlsRootView);

      // The cast makes a FrameLayout root a precondition of bind; any other root class throws
      // ClassCastException here, after all lookups succeeded.
      return new Fragment2dFindLegacyBinding((FrameLayout) rootView, sceneView, miniCamView, radarView, transitionView, uwb2dView, tileName, textInstruction, volumeIcon, distance, distanceLabel, dataOverlay, azimuth, adjustedAzimuth, averageAzimuthDelta, bleStatus, distanceMeters, dataReliabilityRate, scrollingLog, exitButton, showDbgControlsBtn, phonePitchWarningLayout, debugControlsRoot);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
