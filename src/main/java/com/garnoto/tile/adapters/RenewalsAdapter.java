/*
 * Shows each tile's time left until a yearly renewal, as a list sorted by activation time, with a
 * status dot, a text label and a progress bar per row. setTiles sorts and stores the list. getView
 * recycles rows through a ViewHolder tag and measures elapsed months and days against the
 * DateProvider clock using countIntervals. The renewMode flag is shared by every row: tapping a
 * row while it is off turns it on and redraws the list, after which eligible rows show a renew
 * button that reports to the RenewalsListListener.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.PercentageBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RenewalsAdapter extends BaseAdapter {

    private Context context;
    private RenewalsListListener listener;
    /**
     * Starts empty so getCount returns 0 before setTiles is called.
     */
    private List<Tile> tiles = new ArrayList<Tile>();
    private boolean renewMode;
    private DateProvider dateProvider;

    public RenewalsAdapter(Context context, RenewalsListListener listener, DateProvider dateProvider) {
        this.context = context;
        this.listener = listener;
        this.dateProvider = dateProvider;
    }

    public void setRenewMode(boolean enabled) {
        renewMode = enabled;
    }

    public boolean isRenewMode() {
        return renewMode;
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered too, oldest activation
     * first. It does not notify the list view; rows change only on the next notifyDataSetChanged
     * or redraw.
     */
    public void setTiles(List<Tile> tiles) {
        this.tiles = tiles;
        Collections.sort(this.tiles, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByAmount((Tile) o1, (Tile) o2);
            }

            public int compareByAmount(Tile o1, Tile o2) {
                // Compares the long timestamps directly rather than subtracting them, so a large
                // gap cannot overflow an int result; equal timestamps return 0.
                if (o1.getActivationTimestamp() < o2.getActivationTimestamp()) {
                    return -1;
                } else if (o1.getActivationTimestamp() > o2.getActivationTimestamp()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    @Override
    public int getCount() {
        return tiles.size();
    }

    @Override
    public Object getItem(int position) {
        return tiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a re-sort in setTiles.
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.row_renewal, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.renewalText = (TextView) rowView.findViewById(R.id.txtRenewalText);
            holder.txtTileName = (TextView) rowView.findViewById(R.id.txtTileName);
            holder.statusIndicator = rowView.findViewById(R.id.viewStatusIndicator);
            holder.progressBar = (PercentageBar) rowView.findViewById(R.id.progressBar);
            holder.renewButton = rowView.findViewById(R.id.btnRenew);
            ViewUtils.setPressedAlpha(holder.renewButton, 0.5f);
            rowView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) rowView.getTag();
        final Tile tile = tiles.get(position);

        // Level 2 is checked first, so a tile flagged as both shows the intermediate dot.
        if (tile.isLevel2Renewal()) {
            holder.statusIndicator.setBackgroundResource(R.drawable.tile_dot_intermediate);
        } else if (tile.isLevel1Renewal()) {
            holder.statusIndicator.setBackgroundResource(R.drawable.tile_dot_final);
        } else {
            holder.statusIndicator.setBackgroundResource(R.drawable.tile_dot_normal);
        }

        holder.txtTileName.setText(tile.getName());
        long now = dateProvider.getCurrentTimeMillis();
        long time = tile.getActivationTimestamp();

        // Whole months since activation, capped at 12. For example, activation on 31 Jan and now
        // on 15 Mar gives 1 (31 Jan plus one month is clamped to late Feb, before now; plus two
        // months is 31 Mar, not before), so monthsLeft is 11.
        int monthsElapsed = countIntervals(now, time, Calendar.MONTH, 12);
        int monthsLeft = 0;
        if (monthsElapsed < 12) {
            monthsLeft = 12 - monthsElapsed;
        }
        // Days are capped at 365, so daysLeft reaches 0 once a year of days has passed.
        int daysElapsed = countIntervals(now, time, Calendar.DATE, 365);
        int daysLeft = 0;
        if (daysElapsed < 365) {
            daysLeft = 365 - daysElapsed;
        }

        String renewText;
        // More than 3 months left shows months; otherwise days. For example, 10 months elapsed
        // leaves 2, so the day count is shown.
        if (monthsLeft > 3) {
            renewText = context.getString(R.string.renew_in_months, monthsLeft);
        } else {
            renewText = context.getString(R.string.renew_in_days, daysLeft);
        }

        holder.renewalText.setText(renewText);

        if (renewMode) {
            // Premium and no-renewal tiles keep their text and get a disabled row in renew mode.
            if (tile.isPremium() || tile.hasNoRenewal()) {
                holder.renewButton.setVisibility(View.GONE);
                holder.renewalText.setVisibility(View.VISIBLE);
                rowView.setEnabled(false);
            } else {
                holder.renewButton.setVisibility(View.VISIBLE);
                holder.renewalText.setVisibility(View.GONE);
                rowView.setEnabled(true);
                // A new listener is set on every bind because recycled rows may hold a button from
                // another tile.
                holder.renewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRenewTile(tile);
                    }
                });
            }
        } else {
            holder.renewButton.setVisibility(View.GONE);
            holder.renewalText.setVisibility(View.VISIBLE);
            rowView.setEnabled(true);
            rowView.setAlpha(1.0f);
            // Entering renew mode from any row redraws every row, since the flag is read by all of
            // them.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRenewMode(true);
                    notifyDataSetChanged();
                }
            });
        }

        // Fraction of the year still left, from 0.0 to 1.0; for example, 9 months left gives 0.75.
        double percentageComplete = monthsLeft  * 1.0 / 12.0;
        holder.progressBar.setPercent(percentageComplete);

        return rowView;
    }

    // Counts how many whole calendar units have passed since activation, up to maxLeft.
    private int countIntervals(long now, long activationTimeStamp, int unit, int maxLeft) {
        int total = 0;

        Calendar activation = new GregorianCalendar();
        activation.setTime(new Date(activationTimeStamp));
        Calendar nowCal = new GregorianCalendar();
        nowCal.setTime(new Date(now));
        // The comparison is strict, so a step landing exactly on now is not counted, and the loop
        // stops at the first step that is not before now.
        for (int i=0; i< maxLeft; i++) {
            // Each step adds i + 1 units to the original activation date, so a shorter month
            // does not carry its clamped day into later months.
            Calendar step = (Calendar) activation.clone();
            step.add(unit, i + 1);

            if (step.before(nowCal)) {
                total++;
            } else {
                break;
            }
        }

        return total;
    }

    /**
     * Holds a row's child views, looked up once when the row is inflated and stored as its tag.
     */
    class ViewHolder {
        TextView renewalText;
        TextView txtTileName;
        View statusIndicator;
        PercentageBar progressBar;
        View renewButton;
    }

    /**
     * Receives the bound tile when its renew button is tapped in renew mode.
     */
    public interface RenewalsListListener {
        public void onRenewTile(Tile tile);
    }
}
