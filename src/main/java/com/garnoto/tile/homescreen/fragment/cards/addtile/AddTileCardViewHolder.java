/*
 * Shows the add-tile card in a RecyclerView and routes its clicks to a presenter. The constructor
 * injects dependencies, binds click handling, attaches itself to the presenter and sets a fixed
 * thumbnail. A click first passes the Debouncer, then the presenter logs it and calls back
 * openBrandSelect, which starts the brand select screen.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.nux.product.NuxBrandSelectActivity;
import com.garnoto.tile.utils.Debouncer;
import com.garnoto.tile.views.TileThumbnailView;

public class AddTileCardViewHolder extends RecyclerView.ViewHolder implements AddTileCardMvp$View {
    public final Debouncer debouncer = new Debouncer();
    public final AddTileCardMvp$Presenter presenter;

    public AddTileCardViewHolder(final View itemView, AddTileCardMvp$Presenter addTileCardMvp$Presenter) {
        super(itemView);
        // Injection runs first, the view is bound next, and attachView comes after binding, so the
        // presenter is handed a holder whose click handling is already wired.
        DiApplication.appComponent.inject(this);
        this.presenter = addTileCardMvp$Presenter;
        ButterKnife.bind(this, itemView);
        addTileCardMvp$Presenter.attachView(this);
        TileThumbnailView tileThumbnailView = (TileThumbnailView) itemView.findViewById(R.id.thumbnailTileRow);
        tileThumbnailView.setThumbnail((int) R.drawable.ftue_bluflat);
        tileThumbnailView.refresh();
    }

    public static AddTileCardViewHolder create(ViewGroup viewGroup, AddTileCardMvp$Presenter addTileCardMvp$Presenter) {
        return new AddTileCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_home_add_tile, viewGroup, false), addTileCardMvp$Presenter);
    }

    @Override
    public void resetDebouncer() {
        this.debouncer.reset();
    }

    @OnClick
    public void onCardClick() {
        // Calls the presenter only when the Debouncer allows it; any other click is ignored.
        if (this.debouncer.canProceed()) {
            this.presenter.onCardClicked();
        }
    }

    @Override
    public void openBrandSelect() {
        // Starts the screen only when the holder's context is a SignedInBaseActivity; with any
        // other context the call opens nothing.
        if (this.itemView.getContext() instanceof SignedInBaseActivity) {
            NuxBrandSelectActivity.Companion.start(this.itemView.getContext(), "activation", "add_tile_card");
        }
    }
}
