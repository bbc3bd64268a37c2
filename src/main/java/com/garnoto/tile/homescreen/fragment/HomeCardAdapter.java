/*
 * Feeds the home RecyclerView with one optional header card, then one card per node from the node
 * card presenter, then a trailing add-tile card. View types are plain ints: 0 promo, 2 info, 4 LIR
 * registration, 1 add tile, 3 selectable node and 99 other node. onCreateViewHolder and
 * onBindViewHolder dispatch on these to the matching presenter. The adapter is also the touch
 * helper's move listener. While isDragging is set, refreshes and change notifications are
 * suppressed so a rebind does not disrupt the drag.
 */
package com.garnoto.tile.homescreen.fragment;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.homescreen.fragment.cards.addtile.AddTileCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.addtile.AddTileCardViewHolder;
import com.garnoto.tile.homescreen.fragment.cards.info.InfoCardViewHolder;
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.promo.PromoCardViewHolder;
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationCardViewHolder;
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.tile.LostTileCardViewHolder;
import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$Adapter;
import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$Presenter;
import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$View;
import com.garnoto.tile.homescreen.fragment.cards.tile.TileCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.tile.TileCardViewHolder;
import com.garnoto.tile.homescreen.promocard.PromoCardView;
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.pelsaza.android.data.table.Node;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter implements NodeCardMvp$Adapter, HomeCardTouchHelper.ItemMoveListener {

    public final List<Integer> headerViewTypes = new ArrayList<>();
    public final NodeCardMvp$Presenter nodeCardPresenter;
    public final PromoViewPresenter promoPresenter;
    public final AddTileCardPresenter addTilePresenter;
    public final InfoFindCardPresenter infoFindPresenter;
    public final LirRegistrationTileCardPresenter lirRegistrationPresenter;
    public final Handler handler;

    /**
     * Set by onDragStarted and cleared by onDragEnded. While it is true, refresh,
     * notifyDataChanged and removeCardAt return without effect.
     */
    public boolean isDragging;

    public HomeCardAdapter(TileCardPresenter nodeCardPresenter, PromoViewPresenter promoPresenter, AddTileCardPresenter addTilePresenter, LirRegistrationTileCardPresenter lirRegistrationPresenter, InfoFindCardPresenter infoFindPresenter, Handler handler) {
        this.nodeCardPresenter = nodeCardPresenter;
        this.promoPresenter = promoPresenter;
        this.addTilePresenter = addTilePresenter;
        this.infoFindPresenter = infoFindPresenter;
        this.lirRegistrationPresenter = lirRegistrationPresenter;
        this.handler = handler;

        // Registers itself so the node presenter can call back into the adapter.
        nodeCardPresenter.setAdapter(this);
    }

    /**
     * At most one header is shown, chosen by priority: promo, else LIR registration, else info.
     */
    public void rebuildHeaders() {
        headerViewTypes.clear();
        if (promoPresenter.shouldShowPromoCard()) {
            headerViewTypes.add(0);
        } else if (lirRegistrationPresenter.shouldShowCard()) {
            headerViewTypes.add(4);
        } else if (infoFindPresenter.shouldShowCard()) {
            headerViewTypes.add(2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViewTypes.size()) {
            //List count includes header views
            return headerViewTypes.get(position);
        }
        // The slot right after the last node card is the add-tile card. Example: one header and
        // three cards give five items. Position 4 equals 1 + 3, so it is type 1, and positions 1
        // to 3 are node cards.
        if (position == headerViewTypes.size() + nodeCardPresenter.getCardCount()) {
            return 1;
        }

        // The full adapter position, header included, is handed to the presenter as it is.
        Node node = getNodeAt(position);
        if (nodeCardPresenter.isNodeSelectable(node)) {
            return 3;
        }
        return 99;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add-tile card, so the count is never below 1.
        return headerViewTypes.size() + nodeCardPresenter.getCardCount() + 1;
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return this;
    }

    @Override
    public void notifyDataChanged() {
        if (isDragging) return;

        notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        refresh();
        promoPresenter.refresh();
        addTilePresenter.resetDebouncer();
        infoFindPresenter.refresh();
        lirRegistrationPresenter.refresh();
        nodeCardPresenter.onResume();
    }

    @Override
    public void refresh() {
        if (isDragging) return;

        rebuildHeaders();
        // The presenter is torn down with onDestroy and then asked to rebuild its cards, in that
        // order.
        nodeCardPresenter.onDestroy();
        nodeCardPresenter.onCardsRefresh();
    }

    @Override
    public void onPause() {
        nodeCardPresenter.onPause();
    }

    @Override
    public void bindPromoCard(PromoCard card, String buttonPressed) {
        // The static handler runs first. The list is rebuilt only if the presenter still holds a
        // promo card afterwards.
        PromoViewPresenter.onPromoCardButtonPressed(card, buttonPressed);
        if (promoPresenter.getPromoCard() != null) {
            refresh();
        }
    }

    /**
     * Converts an adapter position into an index among node cards by subtracting the header count.
     * Example: with one header, position 3 maps to card 2.
     */
    @Override
    public int getCardType(int position) {
        // Header adapter views don't consider lists types,
        // so all the header views should be considered first
        int cardType = position - headerViewTypes.size();
        return cardType;
    }

    @Override
    public void removeCardAt(int dragPos) {
        if (isDragging) return;

        // Turns a card index back into an adapter position by adding the header count, then marks
        // that row as changed rather than removed.
        notifyItemChanged(dragPos + headerViewTypes.size());
    }

    @Override
    public void onItemMoved(int fromPos, int toPos) {
        // The move is reported to the presenter in card indices but to RecyclerView in adapter
        // positions.
        int fromPosition = getCardType(fromPos);
        int toPosition = getCardType(toPos);

        nodeCardPresenter.onCardMoved(fromPosition, toPosition);
        notifyItemMoved(fromPos, toPos);
    }

    @Override
    public void dismissPromoCard() {
        if (promoPresenter.shouldShowPromoCard()) {
            promoPresenter.markPromoCardDismissed();
            refresh();
        }
    }

    @Override
    public void onDragStarted() {
        isDragging = true;
        // Starting a drag calls the presenter's onAddCardClicked.
        nodeCardPresenter.onAddCardClicked();
    }

    @Override
    public void onDragEnded() {
        isDragging = false;
        nodeCardPresenter.onRefreshRequested();
        // Posted to the handler, so the full rebind runs after the touch helper has finished with
        // the dragged view. isDragging is already false by then, so the notification goes through.
        handler.post(this::notifyDataChanged);
    }

    @Override
    public int getPositionForCard(int viewType) {
        // The argument is treated as an adapter position and mapped through its view type. Info,
        // lost-node and LIR cards give 2, the promo card gives -1, and add-tile and ordinary node
        // cards give 1.
        switch (getItemViewType(viewType)) {
            case 2:
            case 3:
            case 4:
                return 2;
            case 0:
                return -1;
            default:
                return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return AddTileCardViewHolder.create(parent, addTilePresenter);
            case 99:
                return TileCardViewHolder.create(parent, nodeCardPresenter);
            case 3:
                return LostTileCardViewHolder.create(parent, nodeCardPresenter);
            case 0:
                return PromoCardViewHolder.create(parent, promoPresenter.getPromoCard(), promoPresenter.getPromoCardListener(), this);
            case 2:
                return InfoCardViewHolder.create(parent, infoFindPresenter);
            case 4:
                return LirRegistrationCardViewHolder.create(parent, lirRegistrationPresenter);
            default:
                // An unknown view type yields null.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                addTilePresenter.attachView((AddTileCardViewHolder) holder);
                break;
            case 99:
            case 3:
                Node node = getNodeAt(position);
                // A missing node leaves the holder unbound.
                if (node == null) return;

                nodeCardPresenter.bindView((NodeCardMvp$View) holder, node);
                break;
            case 0:
                promoPresenter.bindView((PromoCardView) holder.itemView);
                break;
            case 2:
                infoFindPresenter.bindView((InfoCardViewHolder) holder, this);
                break;
            case 4:
                lirRegistrationPresenter.bindView((LirRegistrationCardViewHolder) holder, this);
                break;
        }
    }

    public final Node getNodeAt(int position) {
        return nodeCardPresenter.getNodeAt(position);
    }
}
