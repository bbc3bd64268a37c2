/*
 * List row labelled with a fixed "now" string, which HistoryUpdateRunnable places directly under
 * the currently connected item. It has no fields, so any two instances are both the same item and
 * the same content, and taps do nothing.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

public class NowTimeItem implements RvItem, View.OnClickListener {

    @Override
    public final boolean isSameItem(RvItem item) {
        return item instanceof NowTimeItem;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.txtTime.setText(R.string.now_seen_ago);
    }

    @Override
    public final int getViewType() {
        return 9;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        return item instanceof NowTimeItem;
    }

    public static class ViewHolder extends RvViewHolder {

        @BindView(R.id.timeframe)
        TextView txtTime;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills txtTime from the row's timeframe view, so the field must not
            // be private for the binding class to set it.
            ButterKnife.bind(this, view);
        }

    }
}
