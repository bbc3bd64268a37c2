/*
 * Binds CustomTileSongFragment's view fields and click handlers to an inflated layout. The
 * constructor looks up each view by id and throws if a view is missing or of the wrong type. It
 * assigns each view to the matching fragment field, and for the toggle, the save button and the
 * spinner it installs a click listener that calls the matching fragment method. Those three views
 * are also kept here so unbind can remove their listeners; unbind nulls every field and may run
 * only once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CustomTileSongFragment_ViewBinding implements Unbinder {
  private CustomTileSongFragment target;

  /**
   * Kept only so unbind can clear the listener, because unbind nulls the fragment's own field
   * first.
   */
  private View playAndStopToggleView;

  private View saveBtnView;

  private View progressBarView;

  public CustomTileSongFragment_ViewBinding(final CustomTileSongFragment target, View source) {
    this.target = target;

    View view;
    target.tileName = Utils.findRequiredViewAsType(source, R.id.tileName, "field 'tileName'", TextView.class);
    target.songPreviewName = Utils.findRequiredViewAsType(source, R.id.songPreviewName, "field 'songPreviewName'", TextView.class);
    target.tileIcon = Utils.findRequiredViewAsType(source, R.id.tileIcon, "field 'tileIcon'", ImageView.class);
    // The description names both the field and the method and appears in the exception if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.playAndStopToggle, "field 'playAndStopToggle' and method 'clickedPlayOrPause'");
    target.playAndStopToggle = Utils.castView(view, R.id.playAndStopToggle, "field 'playAndStopToggle'", ImageView.class);
    playAndStopToggleView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // clickedPlayOrPause only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedPlayOrPause();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'save'");
    // saveBtn is declared as a plain View, so no cast is needed.
    target.saveBtn = view;
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar' and method 'stopLoadingSong'");
    target.progressBar = view;
    progressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopLoadingSong();
      }
    });
  }

  @Override
  public void unbind() {
    CustomTileSongFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileName = null;
    target.songPreviewName = null;
    target.tileIcon = null;
    target.playAndStopToggle = null;
    target.radioGroup = null;
    target.saveBtn = null;
    target.progressBar = null;

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // holds.
    playAndStopToggleView.setOnClickListener(null);
    playAndStopToggleView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    progressBarView.setOnClickListener(null);
    progressBarView = null;
  }
}
