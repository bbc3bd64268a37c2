/*
 * Attaches the email row's edit box, clear icon and status text to an EmailTextViewHolder, and
 * detaches them again on unbind. The constructor looks up each view by id in the row view and
 * casts it to the holder field's type. Butter Knife's required-view helpers fail right away if an
 * id is missing or a view has the wrong type. unbind nulls the holder's three fields and may run
 * only once.
 */
package com.garnoto.tile.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.FontEditText;

public class ShareOptionListAdapter$EmailTextViewHolder_ViewBinding implements Unbinder {
    public ShareOptionListAdapter.EmailTextViewHolder holder;

    public ShareOptionListAdapter$EmailTextViewHolder_ViewBinding(ShareOptionListAdapter.EmailTextViewHolder emailTextViewHolder, View view) {
        this.holder = emailTextViewHolder;
        emailTextViewHolder.emailEditText = Utils.castView(Utils.findRequiredView(view, R.id.et_email, "field 'emailEditText'"), R.id.et_email, "field 'emailEditText'", FontEditText.class);
        emailTextViewHolder.clearEmailImageView = Utils.castView(Utils.findRequiredView(view, R.id.iv_clear_email, "field 'clearEmailImageView'"), R.id.iv_clear_email, "field 'clearEmailImageView'", ImageView.class);
        emailTextViewHolder.statusMessageTextView = Utils.castView(Utils.findRequiredView(view, R.id.txt_status_message, "field 'statusMessageTextView'"), R.id.txt_status_message, "field 'statusMessageTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ShareOptionListAdapter.EmailTextViewHolder emailTextViewHolder = this.holder;
        if (emailTextViewHolder != null) {
            // The holder reference is cleared first, so a second unbind call reaches the exception
            // below.
            this.holder = null;
            emailTextViewHolder.emailEditText = null;
            emailTextViewHolder.clearEmailImageView = null;
            emailTextViewHolder.statusMessageTextView = null;
            return;
        }
        // Reached only when unbind runs again after an earlier call has already nulled the holder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
