/*
 * Shows a list of community stats in a RecyclerView. Each row has an optional formatted number, a
 * message, and an icon loaded by Picasso from the first asset of the stat's icon. The fragment
 * replaces the backing list through setStats, which redraws every row.
 */
package com.garnoto.tile.community.stats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.garnoto.tile.R;
import com.garnoto.tile.community.stats.api.CommunityStats;
import com.garnoto.tile.community.stats.api.MediaAsset;
import com.garnoto.tile.utils.LocalizationUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityStatsAdapter extends RecyclerView.Adapter<CommunityStatsAdapter.CommunityStatsViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setStats is called.
     */
    public List<CommunityStats> communityStats = new ArrayList<>();

    public static class CommunityStatsViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public TextView messageTextView;
        @BindView
        public TextView numberTextView;
        @BindView
        public ImageView statsIconImageView;

        /**
         * ButterKnife fills the three view fields here, so they are set before any bind call.
         */
        public CommunityStatsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public static CommunityStatsViewHolder create(ViewGroup viewGroup) {
            // The parent is passed for layout parameters, but attachToRoot is false because the
            // RecyclerView attaches rows itself.
            return new CommunityStatsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_community_stats, viewGroup, false));
        }

        public void bind(CommunityStats communityStats) {
            if (communityStats.getNumber() == null) {
                // Visibility is set in both branches because recycled holders keep their previous
                // state. 8 hides the view without reserving space, and 0 shows it.
                numberTextView.setVisibility(8);
            } else {
                numberTextView.setVisibility(0);
                numberTextView.setText(LocalizationUtils.formatNumber(itemView.getContext(), communityStats.getNumber()));
            }
            messageTextView.setText(communityStats.getText());
            // Takes the URL of the first asset, so each stat needs an icon with at least one
            // asset. Picasso cancels an earlier load into the same ImageView when a recycled row
            // rebinds.
            Picasso.with(itemView.getContext()).load(((MediaAsset) communityStats.getIcon().getAssets().get(0)).getUrl()).into(statsIconImageView);
        }
    }

    @Override
    public void onBindViewHolder(CommunityStatsViewHolder communityStatsViewHolder, int i) {
        communityStatsViewHolder.bind(this.communityStats.get(i));
    }

    @Override
    public CommunityStatsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored because every row uses the same layout.
        return CommunityStatsViewHolder.create(viewGroup);
    }

    @Override
    public int getItemCount() {
        return this.communityStats.size();
    }

    public void setStats(List<CommunityStats> list) {
        // Keeps the given list itself rather than a copy, then refreshes all rows.
        this.communityStats = list;
        notifyDataSetChanged();
    }
}
