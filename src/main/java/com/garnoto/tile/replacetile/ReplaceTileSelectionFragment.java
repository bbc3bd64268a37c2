/*
 * Shows the list of the user's tiles so one can be picked for replacement, or skipped in favor of
 * activating a new tile. onViewCreated hands this view and the SOURCE argument to the injected
 * presenter, then has it populate tiles. When the Lir feature is on, it first loads a protect
 * status map. The presenter answers through the view methods here, such as showAdapter and
 * openBrandSelectForTile. openBrandSelectForTile, finishActivity and both error toasts do nothing
 * once the fragment is detached.
 */
package com.garnoto.tile.replacetile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarBaseFragment;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.nux.product.NuxBrandSelectActivity;
import com.garnoto.tile.views.DynamicActionBarView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ReplaceTileSelectionFragment extends Hilt_ReplaceTileSelectionFragment implements ReplaceTileSelectionView {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Used from onViewCreated without a null check, so it must be assigned by injection before
     * then.
     */
    public ReplaceTileSelectionPresenter presenter;
    @BindView(R.id.this_is_new_tile)
    TextView thisIsNewTile;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.frag_replace_tile_selection, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Requires arguments; a missing SOURCE key yields null, which is passed to the presenter
        // unchanged.
        String source = getArguments().getString("SOURCE");
        ReplaceTileSelectionPresenter replaceTileSelectionPresenter = this.presenter;
        // The view and source are assigned before either populateTiles call below.
        replaceTileSelectionPresenter.view = this;
        replaceTileSelectionPresenter.source = source;
        LirManager lirManager = replaceTileSelectionPresenter.lirManager;
        if (lirManager.isLirFeatureEnabled()) {
            // The status map is delivered on the main thread; on error an empty map is used, so
            // the list still fills, just without protect data.
            Disposable observer = lirManager.loadPremiumProtectStatusMapUiSorted().observeOn(replaceTileSelectionPresenter.schedulerProvider.mainThread()).subscribe(replaceTileSelectionPresenter::populateTiles, error -> replaceTileSelectionPresenter.populateTiles(new HashMap<>()));
            // Kept in the presenter's disposables so the subscription can be disposed with the
            // rest.
            replaceTileSelectionPresenter.disposables.add(observer);
        } else {
            replaceTileSelectionPresenter.populateTiles(new HashMap<>());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public final void setupActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        dynamicActionBarView.formatActionBar(ActionBarBaseFragment.defaultActionBarConfig);
    }

    @Override
    public final void onActionBarBackClicked(DynamicActionBarView dynamicActionBarView) {
        getActivity().onBackPressed();
    }

    @Override
    public final void showAdapter(ReplaceTileSelectionAdapter replaceTileSelectionAdapter) {
        // Attaching and then notifying makes the list draw from the adapter's current items.
        this.recyclerView.setAdapter(replaceTileSelectionAdapter);
        replaceTileSelectionAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.this_is_new_tile)
    public void showBrandSelection() {
        ReplaceTileSelectionPresenter replaceTileSelectionPresenter = this.presenter;
        // Logs, starts brand selection for a new tile, then finishes the host activity, so backing
        // out of brand selection does not return here.
        replaceTileSelectionPresenter.logEvent(new String[0], new String[0], "no_this_is_a_new_tile");
        replaceTileSelectionPresenter.view.openNewTileBrandSelect();
        getActivity().finish();
    }

    @Override
    public final void openNewTileBrandSelect() {
        NuxBrandSelectActivity.Companion.start(getContext(), "activation", "this_is_new_tile", false);
    }

    @Override
    public final void openBrandSelectForTile(String tileId) {
        // A detached fragment has no activity to start from, so the request is dropped.
        if (!isAdded()) {
            return;
        }
        NuxBrandSelectActivity.Companion.startReplacingTile(getActivity(), tileId);
    }

    @Override
    public final void finishActivity() {
        if (isAdded()) {
            getActivity().finish();
        }
    }

    @Override
    public final void showEditFailedError() {
        if (isAdded()) {
            // The message is shown only while the fragment is attached.
            Toast.makeText(getContext(), R.string.failed_edit_tile, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void showInternetDownError() {
        if (isAdded()) {
            Toast.makeText(getContext(), R.string.internet_down, Toast.LENGTH_LONG).show();
        }
    }
}
