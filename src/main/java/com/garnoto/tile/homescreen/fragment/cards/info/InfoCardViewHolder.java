package com.garnoto.tile.homescreen.fragment.cards.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.utils.Debouncer;

/**
 * The info card of the home screen (layout card_home_info): a title, a line of text and a dismiss
 * button. Taps are debounced; the home screen resets the debouncer when it resumes.
 */
public class InfoCardViewHolder extends RecyclerView.ViewHolder implements BaseMvpView {

    public final InfoFindCardPresenter presenter;
    public final TextView title;
    public final TextView description;
    public final View dismissButton;
    public final Debouncer debouncer = new Debouncer();

    public InfoCardViewHolder(View itemView, InfoFindCardPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        this.title = itemView.findViewById(R.id.title);
        this.description = itemView.findViewById(R.id.description);
        this.dismissButton = itemView.findViewById(R.id.btn_dismiss);
    }

    public void setTitle(int titleResId) {
        title.setText(titleResId);
    }

    public void setUpContent() {
        description.setText(R.string.tips_call_to_action_link);
    }

    public void setUpActions() {
        dismissButton.setOnClickListener(v -> {
            if (debouncer.canProceed()) {
                presenter.dismissCard();
            }
        });
    }

    public void resetDebouncer() {
        debouncer.reset();
    }
}
