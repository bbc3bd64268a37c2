/*
 * Row that shows the time span of one Timeframe, formatted by the given DateFormatter, and reports
 * the timeframe's cluster to the listener when tapped. Identity and content use different tests.
 * Two rows are the same item when their first and last TileLocation are equal. They have the same
 * content when their start and end times are equal. So a timeframe whose end locations stay the
 * same but whose times shift is redrawn in place rather than replaced.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.garnoto.tile.R;
import butterknife.ButterKnife;

import com.garnoto.tile.locationhistory.clustering.Timeframe;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;
import com.pelsaza.android.data.table.TileLocation;

import java.util.ArrayList;

/**
 * A list item that displays a timeframe.
 */
public class TimeframeItem implements RvItem, View.OnClickListener {

    public final Timeframe timeframe;
    public final DateFormatter dateFormatter;
    public final OnClusterSelectListener listener;

    public TimeframeItem(
            Timeframe timeframe,
            DateFormatter dateFormatter,
            OnClusterSelectListener listener
    ) {
        this.timeframe = timeframe;
        this.dateFormatter = dateFormatter;
        this.listener = listener;
    }

    @Override
    public final boolean isSameItem(RvItem item) {
        if (item instanceof TimeframeItem) {
            Timeframe otherTimeframe = ((TimeframeItem) item).timeframe;
            ArrayList otherLocations = otherTimeframe.locations;
            ArrayList locations = timeframe.locations;
            // Both location lists must be non-empty, since get(0) on an empty list throws. Only
            // the first and last entries are compared, so changes between them do not affect
            // identity.
            return ((TileLocation) otherLocations.get(0)).equals((TileLocation) locations.get(0))
                    && ((TileLocation) otherLocations.get(otherLocations.size() - 1))
                    .equals((TileLocation) locations.get(locations.size() - 1));
        }
        return false;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        long startTime = timeframe.startTime;
        long endTime = timeframe.endTime;
        String timeText = dateFormatter.formatTime(startTime);
        // Equal start and end, for example 1000 and 1000, show one formatted time. Different
        // values, for example 1000 and 2000, show two formatted times joined by " - ".
        if (startTime != endTime) {
            timeText += " - " + dateFormatter.formatTime(endTime);
        }
        holder.txtTime.setText(timeText);
        // The listener is set again on each bind, so a recycled row reports this item's cluster
        // and not the one from its previous binding.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public final boolean isSameContent(RvItem item) {
        if (item instanceof TimeframeItem) {
            Timeframe otherTimeframe = ((TimeframeItem) item).timeframe;
            return timeframe.startTime == otherTimeframe.startTime
                    && timeframe.endTime == otherTimeframe.endTime;
        }
        return false;
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final void onClick(View view) {
        // Passes the cluster held by the timeframe, and the listener must be non-null when the row
        // is tapped.
        listener.onClusterSelected(timeframe.cluster);
    }

    public static class ViewHolder extends RvViewHolder {

        @BindView(R.id.timeframe)
        TextView txtTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
