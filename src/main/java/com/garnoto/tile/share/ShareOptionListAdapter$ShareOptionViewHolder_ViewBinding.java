/*
 * Fills a ShareOptionViewHolder with its icon ImageView and label AutoFitFontTextView, each found
 * by id in the row and cast to the field's type. A missing id or wrong view type fails during
 * construction. unbind nulls both fields and the holder reference, so it may be called only once.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public class ShareOptionListAdapter$ShareOptionViewHolder_ViewBinding implements Unbinder {
    public ShareOptionListAdapter.ShareOptionViewHolder holder;

    public ShareOptionListAdapter$ShareOptionViewHolder_ViewBinding(ShareOptionListAdapter.ShareOptionViewHolder shareOptionViewHolder, View view) {
        this.holder = shareOptionViewHolder;
        // The ImageView is resolved before the label; both must be present in the
        // item_share_option layout.
        shareOptionViewHolder.shareOptionImageView = Utils.castView(Utils.findRequiredView(view, R.id.iv_share_option, "field 'shareOptionImageView'"), R.id.iv_share_option, "field 'shareOptionImageView'", ImageView.class);
        shareOptionViewHolder.shareOptionTextView = Utils.castView(Utils.findRequiredView(view, R.id.txt_share_option, "field 'shareOptionTextView'"), R.id.txt_share_option, "field 'shareOptionTextView'", AutoFitFontTextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ShareOptionListAdapter.ShareOptionViewHolder shareOptionViewHolder = this.holder;
        if (shareOptionViewHolder != null) {
            // Clearing the holder before the fields marks this binding as spent, so a repeat call
            // throws.
            this.holder = null;
            shareOptionViewHolder.shareOptionImageView = null;
            shareOptionViewHolder.shareOptionTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
