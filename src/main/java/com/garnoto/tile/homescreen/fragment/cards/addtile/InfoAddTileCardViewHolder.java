/*
 * Card view for the add-tile card in the home list. It inflates list_item_home_info_card, forwards
 * clicks to the presenter, and opens the add-tile activity when the presenter asks. A Debouncer
 * gates clicks; resetCardClick, reached through the presenter's reload, resets it.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activation.AddTileActivity;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.utils.Debouncer;

public class InfoAddTileCardViewHolder extends RecyclerView.ViewHolder implements InfoAddTileCardMvp.View{

    private final Debouncer debouncer = new Debouncer();
    private final InfoAddTileCardMvp.Presenter presenter;

    private InfoAddTileCardViewHolder(View itemView, InfoAddTileCardMvp.Presenter presenter) {
        super(itemView);
        this.presenter = presenter;
        // Views are bound before attachView, so the presenter can call back into a fully bound
        // holder.
        ButterKnife.bind(this, itemView);
        presenter.attachView(this);
    }

    public static InfoAddTileCardViewHolder create(ViewGroup parent, InfoAddTileCardMvp.Presenter presenter) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_info_card, parent, false);
        return new InfoAddTileCardViewHolder(v, presenter);
    }

    @Override
    public void openAddTileActivity() {
        // The add-tile screen is started only from a SignedInBaseActivity context; any other
        // context makes the request a no-op.
        if (itemView.getContext() instanceof SignedInBaseActivity) {
            AddTileActivity.start2((Activity) itemView.getContext(), 123);
        }
    }

    @OnClick()
    void onCardClick() {
        if (!debouncer.canProceed()) return;
        presenter.onCardClick();
    }

    @Override
    public void resetCardClick() {
        debouncer.reset();
    }
}
