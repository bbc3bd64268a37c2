/*
 * Holds the fragment's view references from construction until unbind. The constructor writes six
 * view fields and a back-button click handler into the fragment. unbind nulls the same fields and
 * removes the handler, so the fragment keeps no views after they go away. unbind may run only
 * once; a second call throws.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

/**
 * Binds the fragment's views and its back button. Each findRequired call throws if the view is
 * absent or of the wrong type.
 */
public class UpdatingCustomSongFragment_ViewBinding implements Unbinder {
  private UpdatingCustomSongFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View btnBackView;

  public UpdatingCustomSongFragment_ViewBinding(final UpdatingCustomSongFragment target, View source) {
    this.target = target;

    View view;
    target.imgTile = Utils.findRequiredViewAsType(source, R.id.img_tile, "field 'imgTile'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtLoadingPercentage = Utils.findRequiredViewAsType(source, R.id.txt_loading_percent, "field 'txtLoadingPercentage'", TextView.class);
    target.txtDownloadDescription = Utils.findRequiredViewAsType(source, R.id.txt_download_description, "field 'txtDownloadDescription'", TextView.class);
    target.txtUpdatingTileName = Utils.findRequiredViewAsType(source, R.id.txt_updating_tile_name, "field 'txtUpdatingTileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatingCustomSongFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTile = null;
    target.frameLayout = null;
    target.progressBar = null;
    target.txtLoadingPercentage = null;
    target.txtDownloadDescription = null;
    target.txtUpdatingTileName = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
