/*
 * Binds the frag_custom_ring_tile_frag layout: a ConstraintLayout root holding a save button, two
 * text views, two image views, a progress bar and a radio group. Instances are created by bind,
 * called directly or reached through the inflate overloads after they inflate the layout. bind
 * finds the seven views by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so it never returns a binding with missing views.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.frag_custom_ring_tile_frag.
 */
public final class FragCustomRingTileFragBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button customRingToneSaveButton;

  public final TextView customSongPreviewSongName;

  public final TextView customSongTileName;

  public final ImageView customTilePlayStopIcon;

  public final ProgressBar progressBarWaitingForSong;

  /**
   * Only the RadioGroup itself is bound; bind does not look up any individual choice inside it.
   */
  public final RadioGroup radioGroupSongChoices;

  public final ImageView tileTypeIcon;

  public FragCustomRingTileFragBinding(ConstraintLayout rootView, Button customRingToneSaveButton, TextView customSongPreviewSongName, TextView customSongTileName, ImageView customTilePlayStopIcon, ProgressBar progressBarWaitingForSong, RadioGroup radioGroupSongChoices, ImageView tileTypeIcon) {
    this.rootView = rootView;
    this.customRingToneSaveButton = customRingToneSaveButton;
    this.customSongPreviewSongName = customSongPreviewSongName;
    this.customSongTileName = customSongTileName;
    this.customTilePlayStopIcon = customTilePlayStopIcon;
    this.progressBarWaitingForSong = progressBarWaitingForSong;
    this.radioGroupSongChoices = radioGroupSongChoices;
    this.tileTypeIcon = tileTypeIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragCustomRingTileFragBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragCustomRingTileFragBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_custom_ring_tile_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragCustomRingTileFragBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.custom_ring_tone_save_button;
      Button customRingToneSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (customRingToneSaveButton == null) {
        break missingId;
      }

      id = R.id.custom_song_preview_song_name;
      TextView customSongPreviewSongName = ViewBindings.findChildViewById(rootView, id);
      if (customSongPreviewSongName == null) {
        break missingId;
      }

      id = R.id.custom_song_tile_name;
      TextView customSongTileName = ViewBindings.findChildViewById(rootView, id);
      if (customSongTileName == null) {
        break missingId;
      }

      id = R.id.custom_tile_play_stop_icon;
      ImageView customTilePlayStopIcon = ViewBindings.findChildViewById(rootView, id);
      if (customTilePlayStopIcon == null) {
        break missingId;
      }

      // If progress_bar_waiting_for_song and tile_type_icon are both missing, this lookup fails
      // first and the exception names progress_bar_waiting_for_song.
      id = R.id.progress_bar_waiting_for_song;
      ProgressBar progressBarWaitingForSong = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWaitingForSong == null) {
        break missingId;
      }

      id = R.id.radio_group_song_choices;
      RadioGroup radioGroupSongChoices = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSongChoices == null) {
        break missingId;
      }

      id = R.id.tile_type_icon;
      ImageView tileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileTypeIcon == null) {
        break missingId;
      }

      // Built only after all seven lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragCustomRingTileFragBinding((ConstraintLayout) rootView, customRingToneSaveButton, customSongPreviewSongName, customSongTileName, customTilePlayStopIcon, progressBarWaitingForSong, radioGroupSongChoices, tileTypeIcon);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
