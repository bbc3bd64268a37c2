/*
 * Footer row that shows a string resource, optionally followed by a tappable action. The int
 * constructor shows only the given text. The ClickableSpan constructor fixes the text to an error
 * message and the action to a refresh label, and attaches the span. bindViewHolder chooses between
 * plain text and clickable text by whether clickableSpan is set.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;
import com.pelsaza.utils.android.views.ViewUtilsKt;

public class LoadingFooterItem extends BaseFooterType {

    public final int textResId;

    /**
     * Stays 0 unless the span constructor sets it, and is read only when clickableSpan is
     * non-null.
     */
    public int actionTextResId;

    public ClickableSpan clickableSpan;

    public LoadingFooterItem(int textResId) {
        super();
        this.textResId = textResId;
    }

    public LoadingFooterItem(ClickableSpan clickableSpan) {
        this(R.string.location_history_something_went_wrong);
        this.actionTextResId = R.string.refresh;
        this.clickableSpan = clickableSpan;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (clickableSpan != null) {
            Context context = holder.textView.getContext();

            // Both strings are resolved from the row's own context, then passed with the span and
            // two colour references.
            ViewUtilsKt.setClickableText(
                    context,
                    holder.textView,
                    context.getString(textResId),
                    context.getString(actionTextResId),
                    clickableSpan,
                    R.color.location_history_end_gray,
                    R.attr.colorAccent
            );
        } else {
            holder.textView.setText(textResId);
        }
    }

    @Override
    public final int getViewType() {
        return 6;
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        // Two footers match on text resource alone, so a different span or action label does not
        // count as changed content.
        return item instanceof LoadingFooterItem && ((LoadingFooterItem) item).textResId == textResId;
    }

    public static class ViewHolder extends RvViewHolder {
        public final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row's root view must itself be the TextView, or this cast throws.
            textView = (TextView) itemView;
        }
    }

}
