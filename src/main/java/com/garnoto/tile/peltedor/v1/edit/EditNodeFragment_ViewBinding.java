/*
 * Connects an inflated edit layout to an EditNodeFragment. The constructor finds each view by id
 * in source, casts it to the field's type and stores it on the fragment. For eleven of those views
 * it also installs a numbered EditNodeFragment_ViewBinding$N listener that calls one fragment
 * method. Each clickable view is also kept in a field of this class, so unbind() can still remove
 * its listener after the fragment's fields are cleared. The constructor must run before the
 * fragment reads its view fields, and unbind() may run once.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class EditNodeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null here means the bindings are already
     * released.
     */
    public EditNodeFragment target;

    /**
     * Each *View field holds a clickable view found in the constructor, so unbind() can detach its
     * listener after the fragment's field for the same view has been nulled.
     */
    public View txtChangePhotoView;

    public View defaultVolumeContainerView;

    public View resetTileView;

    public View linearCategoryView;

    public View linearActivateMissingView;

    public View linearReplaceView;

    public View linearTransferView;

    public View linearBaseProtectionView;

    public View hideTileBtnView;

    public View resetLirProtectStatusView;

    public View txtSubscriptionView;

    /**
     * Utils throws if an id is missing from source or a view has the wrong class, and the quoted
     * description appears in that error. Binding stops at the first failure, and fields assigned
     * before it stay set on the fragment.
     */
    public EditNodeFragment_ViewBinding(final EditNodeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw View, so one object can be cast for the
        // fragment and also stored for unbind().
        View view;
        // Fields typed as plain View skip castView, because findRequiredView already returns a
        // View.
        target.viewProgress = Utils.findRequiredView(source, R.id.relative_progress, "field 'viewProgress'");
        target.editCurrentName = Utils.castView(Utils.findRequiredView(source, R.id.edit_node_current_name, "field 'editCurrentName'"), R.id.edit_node_current_name, "field 'editCurrentName'", EditText.class);
        target.imgCurrentImage = Utils.castView(Utils.findRequiredView(source, R.id.img_node_current_image, "field 'imgCurrentImage'"), R.id.img_node_current_image, "field 'imgCurrentImage'", ImageView.class);
        // The description names both the field and onChangePhotoTapped, so a missing view reports
        // which click handler could not be wired.
        view = Utils.findRequiredView(source, R.id.txt_change_photo, "field 'txtChangePhoto' and method 'onChangePhotoTapped'");
        target.txtChangePhoto = Utils.castView(view, R.id.txt_change_photo, "field 'txtChangePhoto'", TextView.class);
        txtChangePhotoView = view;
        // The listener captures target, not this binding, and keeps calling the fragment until
        // unbind() replaces it with null.
        view.setOnClickListener(new EditNodeFragment_ViewBinding$1(target));
        target.txtActivatedValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_activated_value, "field 'txtActivatedValue'"), R.id.txt_activated_value, "field 'txtActivatedValue'", TextView.class);
        target.txtTileFriendlyName = Utils.castView(Utils.findRequiredView(source, R.id.txt_tile_friendly_name, "field 'txtTileFriendlyName'"), R.id.txt_tile_friendly_name, "field 'txtTileFriendlyName'", TextView.class);
        target.txtTileIdentifier = Utils.castView(Utils.findRequiredView(source, R.id.txt_tile_identifier_value, "field 'txtTileIdentifier'"), R.id.txt_tile_identifier_value, "field 'txtTileIdentifier'", TextView.class);
        target.txtTileAddress = Utils.castView(Utils.findRequiredView(source, R.id.txt_tile_address, "field 'txtTileAddress'"), R.id.txt_tile_address, "field 'txtTileAddress'", TextView.class);
        target.containerTileInfo = Utils.findRequiredView(source, R.id.container_tile_info, "field 'containerTileInfo'");
        // The fragment declares defaultVolumeContainer as View, so the raw view is stored without
        // a cast; resetLirProtectStatus further down follows the same pattern.
        view = Utils.findRequiredView(source, R.id.defaultVolumeContainer, "field 'defaultVolumeContainer' and method 'onChangeDefaultVolume'");
        target.defaultVolumeContainer = view;
        defaultVolumeContainerView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$2(target));
        target.containerDetailSection = Utils.findRequiredView(source, R.id.container_detail_section, "field 'containerDetailSection'");
        target.containerTileFriendlyName = Utils.findRequiredView(source, R.id.container_friendly_name, "field 'containerTileFriendlyName'");
        target.txtPhoneTileIdentifier = Utils.castView(Utils.findRequiredView(source, R.id.txt_phone_tile_identifier_value, "field 'txtPhoneTileIdentifier'"), R.id.txt_phone_tile_identifier_value, "field 'txtPhoneTileIdentifier'", TextView.class);
        // Listener numbers follow binding order: $3 goes to the reset button, $4 to the category
        // row, and so on up to $11 for the subscription text.
        view = Utils.findRequiredView(source, R.id.btn_reset_tile, "field 'viewResetTile' and method 'resetTile'");
        target.viewResetTile = Utils.castView(view, R.id.btn_reset_tile, "field 'viewResetTile'", TextView.class);
        resetTileView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$3(target));
        target.linearEditPhoto = Utils.findRequiredView(source, R.id.linear_edit_photo, "field 'linearEditPhoto'");
        target.viewPicDiv = Utils.findRequiredView(source, R.id.view_pic_div, "field 'viewPicDiv'");
        view = Utils.findRequiredView(source, R.id.linear_category, "field 'linearCategory' and method 'changeArchetype'");
        target.linearCategory = Utils.castView(view, R.id.linear_category, "field 'linearCategory'", LinearLayout.class);
        linearCategoryView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$4(target));
        view = Utils.findRequiredView(source, R.id.linear_activate_missing, "field 'linearActivateMissing' and method 'onActivateMissingClick'");
        target.linearActivateMissing = Utils.castView(view, R.id.linear_activate_missing, "field 'linearActivateMissing'", LinearLayout.class);
        linearActivateMissingView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$5(target));
        view = Utils.findRequiredView(source, R.id.linear_replace, "field 'linearReplace' and method 'replaceTile'");
        target.linearReplace = Utils.castView(view, R.id.linear_replace, "field 'linearReplace'", LinearLayout.class);
        linearReplaceView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$6(target));
        view = Utils.findRequiredView(source, R.id.linear_transfer, "field 'linearTransfer' and method 'transferTile'");
        target.linearTransfer = Utils.castView(view, R.id.linear_transfer, "field 'linearTransfer'", LinearLayout.class);
        linearTransferView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$7(target));
        // firmwareContainer has no click method, so no copy of it is kept in this class.
        target.firmwareContainer = Utils.castView(Utils.findRequiredView(source, R.id.firmware_container, "field 'firmwareContainer'"), R.id.firmware_container, "field 'firmwareContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.baseProtection, "field 'linearBaseProtection' and method 'onBaseProtectionClick'");
        target.linearBaseProtection = Utils.castView(view, R.id.baseProtection, "field 'linearBaseProtection'", LinearLayout.class);
        linearBaseProtectionView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$8(target));
        target.txtFirmwareExpectedVersion = Utils.castView(Utils.findRequiredView(source, R.id.txt_tile_expected_firmware, "field 'txtFirmwareExpectedVersion'"), R.id.txt_tile_expected_firmware, "field 'txtFirmwareExpectedVersion'", TextView.class);
        target.txtFirmwareVersion = Utils.castView(Utils.findRequiredView(source, R.id.txt_tile_firmware, "field 'txtFirmwareVersion'"), R.id.txt_tile_firmware, "field 'txtFirmwareVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_hide_node, "field 'viewHideTileBtn' and method 'hideNode'");
        target.viewHideTileBtn = Utils.castView(view, R.id.btn_hide_node, "field 'viewHideTileBtn'", LinearLayout.class);
        hideTileBtnView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$9(target));
        target.txtArchetype = Utils.castView(Utils.findRequiredView(source, R.id.txt_category_value, "field 'txtArchetype'"), R.id.txt_category_value, "field 'txtArchetype'", TextView.class);
        target.actionsContainer = Utils.findRequiredView(source, R.id.actions_container, "field 'actionsContainer'");
        target.editNodeDevOptions = Utils.findRequiredView(source, R.id.editNodeDevOptions, "field 'editNodeDevOptions'");
        // Like defaultVolumeContainer, this view is stored uncast, and its listener $10 calls
        // onClickResetLirProtectStatus().
        view = Utils.findRequiredView(source, R.id.resetLirProtectStatus, "field 'resetLirProtectStatus' and method 'onClickResetLirProtectStatus'");
        target.resetLirProtectStatus = view;
        resetLirProtectStatusView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$10(target));
        target.optionProtectStatus = Utils.castView(Utils.findRequiredView(source, R.id.optionProtectStatus, "field 'optionProtectStatus'"), R.id.optionProtectStatus, "field 'optionProtectStatus'", TextView.class);
        target.containerSubscription = Utils.findRequiredView(source, R.id.container_subscription, "field 'containerSubscription'");
        view = Utils.findRequiredView(source, R.id.txt_subscription, "field 'txtSubscription' and method 'onSubscriptionClick'");
        target.txtSubscription = Utils.castView(view, R.id.txt_subscription, "field 'txtSubscription'", TextView.class);
        txtSubscriptionView = view;
        view.setOnClickListener(new EditNodeFragment_ViewBinding$11(target));
        target.defaultVolumeStatus = Utils.castView(Utils.findRequiredView(source, R.id.defaultVolumeStatus, "field 'defaultVolumeStatus'"), R.id.defaultVolumeStatus, "field 'defaultVolumeStatus'", TextView.class);
        target.txtFcc = Utils.castView(Utils.findRequiredView(source, R.id.txt_fcc, "field 'txtFcc'"), R.id.txt_fcc, "field 'txtFcc'", TextView.class);
        target.txtIc = Utils.castView(Utils.findRequiredView(source, R.id.txt_ic, "field 'txtIc'"), R.id.txt_ic, "field 'txtIc'", TextView.class);
        // Both containers are cast to ViewGroup rather than a concrete layout class, so any
        // ViewGroup subclass with these ids passes the check.
        target.containerFcc = Utils.castView(Utils.findRequiredView(source, R.id.container_fcc, "field 'containerFcc'"), R.id.container_fcc, "field 'containerFcc'", ViewGroup.class);
        target.containerIc = Utils.castView(Utils.findRequiredView(source, R.id.container_ic, "field 'containerIc'"), R.id.container_ic, "field 'containerIc'", ViewGroup.class);
    }

    /**
     * Fragment fields are cleared first, then each kept view loses its listener. The second step
     * works because this class holds its own references to those views.
     */
    @Override
    public final void unbind() {
        EditNodeFragment target = this.target;
        // A second call finds target null and throws instead of touching views that are already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the check above rejects every later call.
        this.target = null;

        // All 37 fragment fields set in the constructor are nulled here, so the fragment keeps no
        // view references after its layout is gone. A field added to the constructor needs a
        // matching line in this list.
        target.viewProgress = null;
        target.editCurrentName = null;
        target.imgCurrentImage = null;
        target.txtChangePhoto = null;
        target.txtActivatedValue = null;
        target.txtTileFriendlyName = null;
        target.txtTileIdentifier = null;
        target.txtTileAddress = null;
        target.containerTileInfo = null;
        target.defaultVolumeContainer = null;
        target.containerDetailSection = null;
        target.containerTileFriendlyName = null;
        target.txtPhoneTileIdentifier = null;
        target.viewResetTile = null;
        target.linearEditPhoto = null;
        target.viewPicDiv = null;
        target.linearCategory = null;
        target.linearActivateMissing = null;
        target.linearReplace = null;
        target.linearTransfer = null;
        target.firmwareContainer = null;
        target.linearBaseProtection = null;
        target.txtFirmwareExpectedVersion = null;
        target.txtFirmwareVersion = null;
        target.viewHideTileBtn = null;
        target.txtArchetype = null;
        target.actionsContainer = null;
        target.editNodeDevOptions = null;
        target.resetLirProtectStatus = null;
        target.optionProtectStatus = null;
        target.containerSubscription = null;
        target.txtSubscription = null;
        target.defaultVolumeStatus = null;
        target.txtFcc = null;
        target.txtIc = null;
        target.containerFcc = null;
        target.containerIc = null;

        // Replacing each listener with null drops that listener's reference to the fragment. The
        // kept view field is then nulled, leaving this binding with no views.
        txtChangePhotoView.setOnClickListener(null);
        txtChangePhotoView = null;
        defaultVolumeContainerView.setOnClickListener(null);
        defaultVolumeContainerView = null;
        resetTileView.setOnClickListener(null);
        resetTileView = null;
        linearCategoryView.setOnClickListener(null);
        linearCategoryView = null;
        linearActivateMissingView.setOnClickListener(null);
        linearActivateMissingView = null;
        linearReplaceView.setOnClickListener(null);
        linearReplaceView = null;
        linearTransferView.setOnClickListener(null);
        linearTransferView = null;
        linearBaseProtectionView.setOnClickListener(null);
        linearBaseProtectionView = null;
        hideTileBtnView.setOnClickListener(null);
        hideTileBtnView = null;
        resetLirProtectStatusView.setOnClickListener(null);
        resetLirProtectStatusView = null;
        txtSubscriptionView.setOnClickListener(null);
        txtSubscriptionView = null;
    }
}
