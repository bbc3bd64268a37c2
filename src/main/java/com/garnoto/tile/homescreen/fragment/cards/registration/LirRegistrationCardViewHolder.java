/*
 * Holds the registration card in the home list and sends its taps to a presenter. The constructor
 * calls the app component's injector, binds views with ButterKnife, then writes itself and the
 * card listener into the presenter, so presenter calls made after construction reach this holder.
 * A tap on the register button logs an analytics event, launches the LIR flow for the presenter's
 * tile id and marks registration as started. The close button asks the presenter to dismiss the
 * card. Two debouncers keep timing state, and only the impression one is reset.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import com.garnoto.tile.TileApplication;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.homescreen.v2.HomeViewHolder;
import com.garnoto.tile.homescreen.v2.HomeViewState;
import com.garnoto.tile.homescreen.v2.info.HomeCardListener;
import com.garnoto.tile.lir.LirLauncher;
import com.garnoto.tile.lir.StartFlow;
import com.garnoto.tile.utils.Debouncer;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.utils.TileBundle;
import com.pelsaza.android.analytics.dcs.DcsEvent;

import app.analytics.ComposeUtils;

public class LirRegistrationCardViewHolder extends HomeViewHolder implements LirRegistrationTileCardMvp$View {

    public static final int VIEW_TYPE = 0;
    /**
     * Not set by the constructor itself; navigateToRegistration dereferences it, so it must be
     * non-null before any register tap.
     */
    public LirLauncher lirLauncher;
    public final LirRegistrationTileCardMvp$Presenter presenter;
    @BindView(R.id.btn_dismiss)
    ImageView dismiss;
    @BindView(R.id.registerCtaBtn)
    TextView register;

    public final Debouncer cardClickDebouncer = new Debouncer();
    public final Debouncer impressionDebouncer = new Debouncer();

    /**
     * The presenter comes in as the concrete class because the wiring below writes its public
     * fields, which the interface does not expose.
     */
    public LirRegistrationCardViewHolder(View itemView, LirRegistrationTileCardPresenter presenter, HomeCardListener infoCardHolder) {
        super(itemView);
        this.presenter = presenter;
        TileApplication.appComponent().injectLirRegistrationCardViewHolder(this);
        // Runs after injection so that both the injected members and the bound views are ready
        // before the presenter gets this holder.
        ButterKnife.bind(this, itemView);
        presenter.cardListener = infoCardHolder;
        // From here on the presenter's view reference points at this holder.
        presenter.view = this;
    }

    @Override
    public final void bind(HomeViewState viewState) {
    }

    @Override
    public final void resetDebouncer() {
        // Clearing the last event time lets the next impression pass the debouncer at once; the
        // card-click debouncer keeps its timing.
        impressionDebouncer.lastEventTime = 0L;
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onCardClick() {
        // A card tap only feeds the click debouncer; it makes no presenter call.
        cardClickDebouncer.debounce();
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onCardClose() {
        presenter.dismissCard();
    }

    @SuppressWarnings("unused")
    @OnClick
    public void navigateToRegistration() {
        String tileId = presenter.getTileId();
        // With no protect statuses the presenter returns null, so no event is logged, no flow
        // launched and registration is not marked started.
        if (tileId == null) {
            return;
        }
        DcsEvent event = Dcs.INSTANCE.createEvent("DID_TAKE_INFO_CARD_ACTION", "UserAction", "B", new TileBundle());
        ComposeUtils.putAndLogEvent(event.getBundle(), "type", "reimbursement_registration", event);
        lirLauncher.launch(itemView.getContext(), StartFlow.TileSelectionMode, tileId, false);
        // Sets the presenter's cardShown flag, which shouldShowCard later returns once its other
        // conditions hold.
        presenter.onRegistrationStarted();
    }
}
