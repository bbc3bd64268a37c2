/*
 * ButterKnife binding for the fragment's views. The constructor looks up each bound view in the
 * inflated layout, assigns it to the matching field and attaches the debounced click handler for
 * the main button. unbind reverses all of this once and nulls the fields, so views can be released
 * after the fragment's view is destroyed.
 */
package com.garnoto.tile.activation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.FallbackFontTextView;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.BrokenCircleView;

public class RingTileAfterActivationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RingTileAfterActivationFragment fragment;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View btnMainView;

  public RingTileAfterActivationFragment_ViewBinding(RingTileAfterActivationFragment target,
      View source) {
    this.fragment = target;

    View view;
    // Throws an exception whose message names the field when the id is missing or the view is of
    // the wrong type; the description string is only used in that message.
    target.descriptionTextBox = Utils.findRequiredViewAsType(source, R.id.description_text_box,
        "field 'descriptionTextBox'", AutoFitFontTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'ringTileButtonClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not start
    // ringing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ringTileButtonClicked();
      }
    });
    target.brokenCircleView = Utils.findRequiredViewAsType(source, R.id.broken_circle_view, "field 'brokenCircleView'", BrokenCircleView.class);
    target.txtTileName = Utils.findRequiredViewAsType(source, R.id.txt_tile_name, "field 'txtTileName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", FallbackFontTextView.class);
    target.txtLastSeenAgo = Utils.findRequiredViewAsType(source, R.id.txt_last_seen_ago, "field 'txtLastSeenAgo'", TextView.class);
    target.imgTileIcon = Utils.findRequiredViewAsType(source, R.id.img_tile_icon, "field 'imgTileIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RingTileAfterActivationFragment target = this.fragment;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.descriptionTextBox = null;
    target.btnMain = null;
    target.brokenCircleView = null;
    target.txtTileName = null;
    target.txtLocation = null;
    target.txtLastSeenAgo = null;
    target.imgTileIcon = null;
    target.progressBar = null;

    // Detaching the listener stops the button from keeping a reference to the fragment through the
    // click handler.
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
