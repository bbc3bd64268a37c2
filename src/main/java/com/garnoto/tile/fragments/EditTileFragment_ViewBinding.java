/*
 * Connects the edit-tile screen's layout to an EditTileFragment. The constructor looks up each
 * view by id, stores it in the matching fragment field, and attaches click listeners that forward
 * taps to the fragment's handler methods. unbind() later reverses all of this: it clears the
 * fragment's fields and detaches each listener. The constructor must run once after the layout is
 * inflated, and unbind() must run at most once after that.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class EditTileFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), and unbind() uses a null value here to detect
   * that bindings were already released.
   */
  private EditTileFragment target;

  /**
   * Only the views that have a click listener are kept here, so that unbind() can remove those
   * listeners later.
   */
  private View changePhotoView;
  private View resetTileView;
  private View customRingToneView;
  private View categoryView;
  private View replaceView;
  private View transferView;
  private View hideTileView;

  public EditTileFragment_ViewBinding(final EditTileFragment target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists in the source hierarchy; the quoted text names the
    // field in the error message.
    target.viewProgress = Utils.findRequiredView(source, R.id.progress_container, "field 'viewProgress'");
    target.editCurrentName = Utils.findRequiredViewAsType(source, R.id.edit_tile_name, "field 'editCurrentName'", EditText.class);
    target.imgCurrentImage = Utils.findRequiredViewAsType(source, R.id.tile_image, "field 'imgCurrentImage'", ImageView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.edit_photo, "field 'txtChangePhoto' and method 'onChangePhotoTapped'");
    // castView throws if the view found under this id is not a TextView, so a layout change of
    // widget type fails here at bind time.
    target.txtChangePhoto = Utils.castView(view, R.id.edit_photo, "field 'txtChangePhoto'", TextView.class);
    changePhotoView = view;
    // The debouncing listener drops a second tap that arrives while an earlier one is still being
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePhotoTapped();
      }
    });
    target.txtActivatedValue = Utils.findRequiredViewAsType(source, R.id.activated_date, "field 'txtActivatedValue'", TextView.class);
    target.txtTileIdentifier = Utils.findRequiredViewAsType(source, R.id.tile_identifier, "field 'txtTileIdentifier'", TextView.class);
    target.txtPhoneTileIdentifier = Utils.findRequiredViewAsType(source, R.id.phone_tile_identifier, "field 'txtPhoneTileIdentifier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_reset_tile, "field 'viewResetTile' and method 'resetTile'");
    target.viewResetTile = Utils.castView(view, R.id.view_reset_tile, "field 'viewResetTile'", TextView.class);
    resetTileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetTile();
      }
    });
    target.linearEditPhoto = Utils.findRequiredView(source, R.id.linear_edit_photo, "field 'linearEditPhoto'");
    target.viewPicDiv = Utils.findRequiredView(source, R.id.v_changepic_div, "field 'viewPicDiv'");
    target.customRingToneValue = Utils.findRequiredViewAsType(source, R.id.text_custom_ringtone, "field 'customRingToneValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_ringtone_layout, "field 'customRingToneLayout' and method 'customSongUILayoutClicked'");
    // This field is assigned the raw View with no cast, unlike the other clickable rows.
    target.customRingToneLayout = view;
    customRingToneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customSongUILayoutClicked();
      }
    });
    target.divBelowRingtone = Utils.findRequiredView(source, R.id.div_below_ringtone, "field 'divBelowRingtone'");
    // Tapping the category row calls changeArchetype, not a method named after the category.
    view = Utils.findRequiredView(source, R.id.linear_category, "field 'linearCategory' and method 'changeArchetype'");
    target.linearCategory = Utils.castView(view, R.id.linear_category, "field 'linearCategory'", LinearLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeArchetype();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_replace, "field 'linearReplace' and method 'replaceTile'");
    target.linearReplace = Utils.castView(view, R.id.linear_replace, "field 'linearReplace'", LinearLayout.class);
    replaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replaceTile();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_transfer, "field 'linearTransfer' and method 'transferTile'");
    target.linearTransfer = Utils.castView(view, R.id.linear_transfer, "field 'linearTransfer'", LinearLayout.class);
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transferTile();
      }
    });
    target.firmwareContainer = Utils.findRequiredViewAsType(source, R.id.firmware_container, "field 'firmwareContainer'", LinearLayout.class);
    target.txtFirmwareExpectedVersion = Utils.findRequiredViewAsType(source, R.id.expected_version, "field 'txtFirmwareExpectedVersion'", TextView.class);
    target.txtFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'txtFirmwareVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_hide_tile, "field 'viewHideTileBtn' and method 'hideTile'");
    target.viewHideTileBtn = Utils.castView(view, R.id.view_hide_tile, "field 'viewHideTileBtn'", LinearLayout.class);
    hideTileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideTile();
      }
    });
    target.txtArchetype = Utils.findRequiredViewAsType(source, R.id.txt_archetype, "field 'txtArchetype'", TextView.class);
    target.findYourPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.find_your_phone_switch, "field 'findYourPhoneSwitch'", Switch.class);
    target.actionsContainer = Utils.findRequiredView(source, R.id.actions_container, "field 'actionsContainer'");
  }

  @Override
  public void unbind() {
    EditTileFragment target = this.target;
    // A second unbind() call reaches this check after the first call has nulled the target, so the
    // second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the cleanup runs, so the binding stops referring to the fragment
    // even while the fields below are being reset.
    this.target = null;

    target.viewProgress = null;
    target.editCurrentName = null;
    target.imgCurrentImage = null;
    target.txtChangePhoto = null;
    target.txtActivatedValue = null;
    target.txtTileIdentifier = null;
    target.txtPhoneTileIdentifier = null;
    target.viewResetTile = null;
    target.linearEditPhoto = null;
    target.viewPicDiv = null;
    target.customRingToneValue = null;
    target.customRingToneLayout = null;
    target.divBelowRingtone = null;
    target.linearCategory = null;
    target.linearReplace = null;
    target.linearTransfer = null;
    target.firmwareContainer = null;
    target.txtFirmwareExpectedVersion = null;
    target.txtFirmwareVersion = null;
    target.viewHideTileBtn = null;
    target.txtArchetype = null;
    target.findYourPhoneSwitch = null;
    target.actionsContainer = null;

    // Each anonymous listener captures the final target, so removing the listeners stops the views
    // from keeping the fragment alive.
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
    resetTileView.setOnClickListener(null);
    resetTileView = null;
    customRingToneView.setOnClickListener(null);
    customRingToneView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    replaceView.setOnClickListener(null);
    replaceView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    hideTileView.setOnClickListener(null);
    hideTileView = null;
  }
}
