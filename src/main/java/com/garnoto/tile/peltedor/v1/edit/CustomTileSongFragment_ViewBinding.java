/*
 * Connects a CustomTileSongFragment to its layout: the constructor looks up each required view by
 * id in the source view, assigns it to the fragment's fields, and attaches click handlers that
 * call the fragment's clickedPlayOrPause, save and stopLoadingSong methods. The binding keeps its
 * own references to the three clickable views so that unbind can later detach their listeners and
 * clear every field it filled. Construct once per layout and call unbind at most once, after
 * construction.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class CustomTileSongFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  public CustomTileSongFragment target;

  /**
   * These three references are kept apart from the fragment's fields so unbind can still reach the
   * views to remove their listeners after it has nulled those fields.
   */
  public View playStopIconView;
  public View saveButtonView;
  public View progressBarView;

  public CustomTileSongFragment_ViewBinding(final CustomTileSongFragment target, View source) {
    this.target = target;

    View view;
    target.tileName = Utils.castView(Utils.findRequiredViewAsType(source, R.id.custom_song_tile_name, "field 'tileName'"), R.id.custom_song_tile_name, "field 'tileName'", TextView.class);
    target.songPreviewName = Utils.castView(Utils.findRequiredViewAsType(source, R.id.custom_song_preview_song_name, "field 'songPreviewName'"), R.id.custom_song_preview_song_name, "field 'songPreviewName'", TextView.class);
    target.tileIcon = Utils.castView(Utils.findRequiredViewAsType(source, R.id.tile_type_icon, "field 'tileIcon'"), R.id.tile_type_icon, "field 'tileIcon'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error raised when the view is missing.
    view = Utils.findRequiredViewAsType(source, R.id.custom_tile_play_stop_icon, "field 'playAndStopToggle' and method 'clickedPlayOrPause'");
    target.playAndStopToggle = Utils.castView(view, R.id.custom_tile_play_stop_icon, "field 'playAndStopToggle'", ImageView.class);
    playStopIconView = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not toggle
    // play and stop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.clickedPlayOrPause();
      }
    });
    target.radioGroup = Utils.castView(Utils.findRequiredViewAsType(source, R.id.radio_group_song_choices, "field 'radioGroup'"), R.id.radio_group_song_choices, "field 'radioGroup'", RadioGroupPlus.class);
    view = Utils.findRequiredViewAsType(source, R.id.custom_ring_tone_save_button, "field 'saveBtn' and method 'save'");
    // saveBtn and progressBar are stored as plain View, so no cast is done for them.
    target.saveBtn = view;
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredViewAsType(source, R.id.progress_bar_waiting_for_song, "field 'progressBar' and method 'stopLoadingSong'");
    target.progressBar = view;
    progressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.stopLoadingSong();
      }
    });
  }

  @Override
  public final void unbind() {
    CustomTileSongFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileName = null;
    target.songPreviewName = null;
    target.tileIcon = null;
    target.playAndStopToggle = null;
    target.radioGroup = null;
    target.saveBtn = null;
    target.progressBar = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // the fragment reachable after unbinding.
    playStopIconView.setOnClickListener(null);
    playStopIconView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    progressBarView.setOnClickListener(null);
    progressBarView = null;
  }
}
