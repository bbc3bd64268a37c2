/*
 * Shows a list of community statistics in a RecyclerView, one row per entry. Each row shows an
 * optional formatted number, a message and an icon image loaded from a URL. The list starts empty
 * and is swapped wholesale through setStats, which redraws every row.
 */
package com.garnoto.tile.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.garnoto.tile.community.api.CommunityStats;
import com.garnoto.tile.community.api.MediaAsset;
import com.garnoto.tile.utils.LocalizationUtils;

import java.util.ArrayList;
import java.util.List;

class CommunityStatsAdapter extends RecyclerView.Adapter<CommunityStatsAdapter.CommunityStatsViewHolder> {
    /**
     * Never null after construction. setStats stores the caller's list reference as is, so later
     * changes to that list show up only when rows are rebound.
     */
    private List<CommunityStats> stats;

    static class CommunityStatsViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView messageTextView;
        @BindView
        TextView numberTextView;
        @BindView
        ImageView statsIconImageView;

        public static CommunityStatsViewHolder create(ViewGroup parent) {
            // Inflates the row layout with attachToRoot false, because the RecyclerView attaches
            // the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493054, parent, false);
            return new CommunityStatsViewHolder(view);
        }

        CommunityStatsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CommunityStats stat) {
            // A null number hides its view. Otherwise it is made visible again, which matters
            // because a recycled holder may have been hidden by an earlier row.
            if (stat.getNumber() == null) {
                this.numberTextView.setVisibility(View.GONE);
            } else {
                this.numberTextView.setVisibility(View.VISIBLE);
                this.numberTextView.setText(LocalizationUtils.formatNumber(this.itemView.getContext(), stat.getNumber()));
            }
            this.messageTextView.setText(stat.getText());
            // The icon URL is taken from the first asset of the icon, so every stat's icon must
            // have at least one asset.
            Picasso.with(this.itemView.getContext()).load(((MediaAsset) stat.getIcon().getAssets().get(0)).getUrl()).into(this.statsIconImageView);
        }
    }

    CommunityStatsAdapter() {
        // Starts with an empty list, so getItemCount returns 0 until setStats is called.
        this.stats = new ArrayList<>();
    }

    @Override
    public CommunityStatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommunityStatsViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(CommunityStatsViewHolder holder, int position) {
        holder.bind(this.stats.get(position));
    }

    @Override
    public int getItemCount() {
        return this.stats.size();
    }

    /**
     * A null list makes the later getItemCount call throw, because it calls size().
     * notifyDataSetChanged rebinds all rows, since no per-item diff is computed.
     */
    public void setStats(List<CommunityStats> stats) {
        this.stats = stats;
        notifyDataSetChanged();
    }
}
