/*
 * Binds the row holder's views by id when the holder is built and clears them on unbind. The
 * constructor looks up each required view in the row and casts all but networkStatusLayout to its
 * declared widget type. unbind nulls every field so the holder stops referencing the views, and it
 * may be called only once per binding.
 */
package com.garnoto.tile.replacetile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplaceTileSelectionAdapter$ReplaceTileSelectionRowViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    public ReplaceTileSelectionAdapter.ReplaceTileSelectionRowViewHolder target;

    public ReplaceTileSelectionAdapter$ReplaceTileSelectionRowViewHolder_ViewBinding(ReplaceTileSelectionAdapter.ReplaceTileSelectionRowViewHolder replaceTileSelectionRowViewHolder, View view) {
        this.target = replaceTileSelectionRowViewHolder;
        // Each lookup fails with an error naming the field if the id is missing from the row, and
        // castView fails if the view has a different type.
        replaceTileSelectionRowViewHolder.undoLayout = Utils.castView(Utils.findRequiredView(view, R.id.undo, "field 'undoLayout'"), R.id.undo, "field 'undoLayout'", LinearLayout.class);
        replaceTileSelectionRowViewHolder.removeLayout = Utils.castView(Utils.findRequiredView(view, R.id.remove, "field 'removeLayout'"), R.id.remove, "field 'removeLayout'", LinearLayout.class);
        // The holder declares this field as a plain View, so no cast is applied.
        replaceTileSelectionRowViewHolder.networkStatusLayout = Utils.findRequiredView(view, R.id.network_status_layout, "field 'networkStatusLayout'");
        replaceTileSelectionRowViewHolder.networkStatusDescription = Utils.castView(Utils.findRequiredView(view, R.id.network_status_description, "field 'networkStatusDescription'"), R.id.network_status_description, "field 'networkStatusDescription'", TextView.class);
        replaceTileSelectionRowViewHolder.networkStatusAction = Utils.castView(Utils.findRequiredView(view, R.id.network_status_action_text, "field 'networkStatusAction'"), R.id.network_status_action_text, "field 'networkStatusAction'", TextView.class);
        replaceTileSelectionRowViewHolder.tileRemoved = Utils.castView(Utils.findRequiredView(view, R.id.tile_removed, "field 'tileRemoved'"), R.id.tile_removed, "field 'tileRemoved'", TextView.class);
        replaceTileSelectionRowViewHolder.returnHome = Utils.castView(Utils.findRequiredView(view, R.id.return_home, "field 'returnHome'"), R.id.return_home, "field 'returnHome'", TextView.class);
        replaceTileSelectionRowViewHolder.undoRemove = Utils.castView(Utils.findRequiredView(view, R.id.undo_remove, "field 'undoRemove'"), R.id.undo_remove, "field 'undoRemove'", TextView.class);
        // The thumbnail must be a CircleImageView, the type the adapter loads images into.
        replaceTileSelectionRowViewHolder.imgThumb = Utils.castView(Utils.findRequiredView(view, R.id.img_replace_selection_thumb, "field 'imgThumb'"), R.id.img_replace_selection_thumb, "field 'imgThumb'", CircleImageView.class);
        replaceTileSelectionRowViewHolder.lowBattery = Utils.castView(Utils.findRequiredView(view, R.id.lowBatteryIcon, "field 'lowBattery'"), R.id.lowBatteryIcon, "field 'lowBattery'", ImageView.class);
        replaceTileSelectionRowViewHolder.protectBadge = Utils.castView(Utils.findRequiredView(view, R.id.protectIcon, "field 'protectBadge'"), R.id.protectIcon, "field 'protectBadge'", ImageView.class);
        replaceTileSelectionRowViewHolder.tileNameTxtView = Utils.castView(Utils.findRequiredView(view, R.id.replace_selection_tile_name, "field 'tileNameTxtView'"), R.id.replace_selection_tile_name, "field 'tileNameTxtView'", TextView.class);
        replaceTileSelectionRowViewHolder.coverageInfo = Utils.castView(Utils.findRequiredView(view, R.id.replace_selection_tile_coverage_info, "field 'coverageInfo'"), R.id.replace_selection_tile_coverage_info, "field 'coverageInfo'", TextView.class);
        replaceTileSelectionRowViewHolder.removeTxt = Utils.castView(Utils.findRequiredView(view, R.id.remove_txt, "field 'removeTxt'"), R.id.remove_txt, "field 'removeTxt'", TextView.class);
    }

    /**
     * Undoes the constructor: every field set there is reset to null here, so both lists must
     * change together.
     */
    @Override
    public final void unbind() {
        ReplaceTileSelectionAdapter.ReplaceTileSelectionRowViewHolder replaceTileSelectionRowViewHolder = this.target;
        if (replaceTileSelectionRowViewHolder != null) {
            // Cleared first so that a repeated unbind reaches the exception below.
            this.target = null;
            replaceTileSelectionRowViewHolder.undoLayout = null;
            replaceTileSelectionRowViewHolder.removeLayout = null;
            replaceTileSelectionRowViewHolder.networkStatusLayout = null;
            replaceTileSelectionRowViewHolder.networkStatusDescription = null;
            replaceTileSelectionRowViewHolder.networkStatusAction = null;
            replaceTileSelectionRowViewHolder.tileRemoved = null;
            replaceTileSelectionRowViewHolder.returnHome = null;
            replaceTileSelectionRowViewHolder.undoRemove = null;
            replaceTileSelectionRowViewHolder.imgThumb = null;
            replaceTileSelectionRowViewHolder.lowBattery = null;
            replaceTileSelectionRowViewHolder.protectBadge = null;
            replaceTileSelectionRowViewHolder.tileNameTxtView = null;
            replaceTileSelectionRowViewHolder.coverageInfo = null;
            replaceTileSelectionRowViewHolder.removeTxt = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
