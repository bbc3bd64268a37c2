/*
 * Shows community cards in a RecyclerView, each with its message, icon and a tap handler that
 * reports the card's position. Every position reports view type 1, so creation goes to the card
 * holder and binding casts to it. The holder's view fields are filled through ButterKnife.
 */
package com.garnoto.tile.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.community.CommunityCard;

import java.util.List;

public class CommunityCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommunityCard> cards;
    private CommunityCardListener listener;

    public interface CommunityCardListener {
        void onCardClicked(int position);
    }

    public CommunityCardAdapter(List<CommunityCard> cards, CommunityCardListener listener) {
        // Keeps the caller's list itself rather than a copy, so changes to it appear once the
        // caller notifies the adapter.
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType here only yields 1, so this branch is the one taken.
        if (viewType == 1) {
            return CommunityCardViewHolder.create(parent);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checking the type keeps the cast matched to the holder that onCreateViewHolder built.
        if (getItemViewType(position) == 1) {
            CommunityCard card = cards.get(position);
            ((CommunityCardViewHolder) holder).bind(card, listener, position);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class CommunityCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.communityContainer)
        View communityContainer;

        @BindView(R.id.communityImage)
        ImageView communityImage;

        @BindView(R.id.communityText)
        TextView communityText;

        CommunityCardViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching view binding.
            ButterKnife.bind(this, view);
        }

        public static CommunityCardViewHolder create(ViewGroup parent) {
            View communityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_card, parent, false);
            return new CommunityCardViewHolder(communityView);
        }

        /**
         * Sets the text and icon from the card. The click listener captures the position given at
         * bind time, so it reports the index this holder was last bound with.
         */
        public void bind(CommunityCard card, CommunityCardListener listener, final int position) {
            communityText.setText(card.getMessage());
            communityImage.setImageResource(card.getIconResId());

            communityContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCardClicked(position);
                }
            });
        }
    }
}
