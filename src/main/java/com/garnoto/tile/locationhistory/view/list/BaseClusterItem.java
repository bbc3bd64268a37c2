/*
 * Shared base for the cluster-style rows of the location history list: it owns the row holder and
 * the bind steps that these rows have in common. Subclasses call bindView from their own bind
 * method. bindView in turn calls updateIcon and updateLocationColor, which subclasses override to
 * change the icon or the text color. The adapter is read here for its item count, which drives the
 * color gradient. Clicks anywhere on the row go to the subclass's onClick.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.AutoFitFontTextViewWithLoadingSupport;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

abstract class BaseClusterItem implements RvItem<BaseClusterItem.ViewHolder>, View.OnClickListener {
    public final HistoryAdapterV1 adapter;
    public final ArgbEvaluator colorEvaluator;
    public final DateFormatter dateFormatter;

    public final boolean showDate;
    public final long timestamp;

    /**
     * Not final, because the adapter's clearMostRecentAt turns it off on a ClusterItem and then
     * rebinds that row.
     */
    public boolean mostRecent;

    public BaseClusterItem(boolean showDate, HistoryAdapterV1 adapter, DateFormatter dateFormatter, boolean mostRecent, long timestamp) {
        this.showDate = showDate;
        colorEvaluator = new ArgbEvaluator();
        this.adapter = adapter;
        this.dateFormatter = dateFormatter;
        this.mostRecent = mostRecent;
        this.timestamp = timestamp;
    }

    public void bindView(ViewHolder holder) {
        // The line above the icon is hidden on the row marked most recent and shown on every other
        // row.
        ViewUtils.setVisible(!mostRecent, holder.viewLineUp);
        updateIcon(holder);
        updateLocationColor(holder);

        ViewUtils.setVisible(showDate, holder.txtDate);
        if (showDate) {
            // Formats the timestamp in the device locale, for example "Mar 05" in English. A new
            // formatter is built on each bind.
            String date = new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date(timestamp));
            holder.txtDate.setText(date);
        }

        holder.itemView.setOnClickListener(this);
    }

    public void updateLocationColor(ViewHolder holder) {
        float pos = 0f;
        float itemCount = adapter.getItemCount();
        // Position over count gives a fraction: row 5 of 10 gives 0.5, a color halfway between
        // green and black in each channel. The zero check avoids dividing by zero on an empty
        // adapter.
        if (itemCount != 0) pos = holder.getAdapterPosition() / itemCount;

        int greenColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.location_history_dark_green);
        int blackColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.black);

        int color = (Integer) colorEvaluator.evaluate(pos, greenColor, blackColor);
        holder.txtLocation.setTextColor(color);
    }

    public void updateIcon(ViewHolder holder) {
        if (mostRecent) {
            holder.ivIcon.setImageResource(R.drawable.location_history_most_recent);
        } else {
            holder.ivIcon.setImageResource(R.drawable.location_history_dot);
        }
    }

    public static class ViewHolder extends RvViewHolder {

        @BindView(R.id.line_up)
        View viewLineUp;

        @BindView(R.id.date)
        AutoFitFontTextViewWithLoadingSupport txtDate;

        @BindView(R.id.icon)
        ImageView ivIcon;

        @BindView(R.id.location)
        AutoFitFontTextViewWithLoadingSupport txtLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
