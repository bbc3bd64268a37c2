/*
 * Looks up the section-header text view by id in a header row and assigns it to the
 * HeaderViewHolder. unbind nulls that field and clears the holder reference, so a second unbind
 * call throws IllegalStateException.
 */
package com.garnoto.tile.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;

public class ShareOptionListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public ShareOptionListAdapter.HeaderViewHolder holder;

    public ShareOptionListAdapter$HeaderViewHolder_ViewBinding(ShareOptionListAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.holder = headerViewHolder;
        // The view must exist in the row and be an AutoFitFontTextView, or construction fails
        // here.
        headerViewHolder.txtSectionHeader = Utils.castView(Utils.findRequiredView(view, R.id.txt_section_header, "field 'txtSectionHeader'"), R.id.txt_section_header, "field 'txtSectionHeader'", AutoFitFontTextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ShareOptionListAdapter.HeaderViewHolder headerViewHolder = this.holder;
        if (headerViewHolder != null) {
            // Dropping the holder first is what makes a repeated unbind reach the throw below.
            this.holder = null;
            headerViewHolder.txtSectionHeader = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
