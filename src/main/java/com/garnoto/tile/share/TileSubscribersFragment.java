/*
 * Shows the names a tile is shared with as a list between a section header and a "share" footer
 * row, and turns taps into presenter calls. onCreateView injects dependencies, attaches itself as
 * the presenter's view and loads the tile before the list is built. Removing a name and starting a
 * share both go through the presenter, which answers through the TileSubscribersView callbacks
 * here. Two flags ignore repeat taps until that answer or the next resume arrives.
 */
package com.garnoto.tile.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import javax.inject.Inject;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.premium.PremiumModal;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.utils.StringUtils;
import com.garnoto.tile.views.DynamicActionBarView;

public class TileSubscribersFragment extends ActionBarSimpleBaseFragment implements TileSubscribersView {

    public static final String TAG = TileSubscribersFragment.class.getName();

    @BindView(R.id.subscribers_list_view) ListView tileSubscribersListView;
    @Inject TileSubscribersPresenter presenter;
    @Inject ShareLaunchHelper shareLaunchHelper;

    /**
     * Set when the share screen is launched and cleared in onResume, so footer taps are ignored
     * until the user comes back to this screen.
     */
    boolean launchingShare;
    /**
     * Set when a removal request is sent and cleared by whichever of the three unshare callbacks
     * answers, so only one removal is in flight at a time.
     */
    boolean unsharing;
    EmbeddedListenerAdapter<String> adapter;
    private String originScreen;

    @Override
    public void onActionBarBackClicked(DynamicActionBarView clickedView) {
        getActivity().finish();
    }

    @Override
    protected void configureActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setVisibility(View.VISIBLE);
        dynamicActionBarView.setActionBarButtons(actionBarButtons);
        dynamicActionBarView.setActionBarTitle(getString(R.string.manage_shared_tile));
    }

    public static TileSubscribersFragment newInstance(String tile_uuid, String origin_screen) {
        TileSubscribersFragment tileSubscribersFragment = new TileSubscribersFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TILE_UUID", tile_uuid);
        args.putString("origin_screen", origin_screen);
        tileSubscribersFragment.setArguments(args);
        return tileSubscribersFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base_tile_subscribers, container, false);
        ButterKnife.bind(this, view);

        // Injection and loadTile must come before setupListView, because the adapter is built from
        // presenter.getSubscriberNames(), which returns an empty list while no tile is loaded.
        getComponent().inject(this);
        presenter.attachView(this);
        presenter.loadTile(getArguments().getString("EXTRA_TILE_UUID"));
        originScreen = getArguments().getString("origin_screen");
        setupListView(inflater);
        return view;
    }

    private void setupListView(LayoutInflater inflater) {
        // The adapter's remove-button callback passes a position that unshareSubscriber uses as an
        // index into this adapter.
        adapter = new EmbeddedListenerAdapter<>(getContext(), R.layout.list_item_embedded_subscriber,
                R.id.name, presenter.getSubscriberNames(), R.id.remove_subscriber, this::unshareSubscriber);
        tileSubscribersListView.setAdapter(adapter);

        // The header and footer shift list positions: with two names, the header is 0, the names
        // are 1 and 2, and the footer is 3.
        tileSubscribersListView.addHeaderView(createHeaderView(inflater));
        tileSubscribersListView.addFooterView(createFooterView(inflater));
    }

    private View createFooterView(LayoutInflater inflater) {
        View sharedItem = inflater.inflate(R.layout.list_item_embedded_subscriber, null);
        ImageView icon = sharedItem.findViewById(com.facebook.R.id.icon);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle_plus_m));
        View removeSubscriber =  sharedItem.findViewById(R.id.remove_subscriber);
        removeSubscriber.setVisibility(View.GONE);
        TextView name = sharedItem.findViewById(R.id.name);
        name.setText(R.string.share_tile);
        return sharedItem;
    }

    private View createHeaderView(LayoutInflater inflater) {
        View sharedItem = inflater.inflate(R.layout.list_item_embedded_section_header, null);
        TextView name = sharedItem.findViewById(R.id.section_name);
        name.setText(R.string.already_shared);
        return sharedItem;
    }

    @OnItemClick(R.id.subscribers_list_view)
    public void onSubscriberSelected(int position) {
        MasterLog.v(TAG, "Selected subscriber with position " + position);

        // Only the footer's position is greater than the adapter's count, so taps on the header or
        // on a name row do nothing here. In the two-name example, position 3 is greater than 2 and
        // requests a share.
        if (position > adapter.getCount()) {
            if (launchingShare) return; // avoid rapid double taps
            presenter.requestShare();
        }
    }

    @Override
    public void showPremiumModal() {
        if (isAdded()) {
            PremiumModal.newInstance(originScreen)
                    .show(getFragmentManager(), PremiumModal.TAG);
        }
    }

    @Override
    public void openSharing(Tile tile) {
        if (isAdded()) {
            launchingShare = true;
            shareLaunchHelper.launchShare(getContext(), tile);
        }
    }

    /**
     * The name is normalized before it goes to the presenter, and that same string comes back in
     * onUnshareSuccess to be removed from the adapter.
     */
    void unshareSubscriber(int position) {

        // to avoid quickly tapping remove buttons
        if (unsharing) return;
        unsharing = true;

        String userName = adapter.getItem(position);
        String subscriberName = StringUtils.normalize(userName);
        presenter.unshareSubscriber(subscriberName);
    }

    @Override
    public void onUnshareSuccess(String subscriberName) {
        unsharing = false;

        if (isAdded()) {
            adapter.remove(subscriberName);
            adapter.notifyDataSetChanged();

            String msg = getString(R.string.removed_sharing_tile, subscriberName);
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUnshareFailure() {
        unsharing = false;

        if (isAdded()) {
            Toast.makeText(getContext(), R.string.error_remove_sharing, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUnshareError() {
        unsharing = false;

        if (isAdded()) {
            Toast.makeText(getContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the whole list with a fresh list from the presenter, which rereads the tile by its
     * id on every call.
     */
    public void reload() {
        adapter.clear();
        adapter.addAll(presenter.getSubscriberNames());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume refreshes the list after the user returns from the share screen;
        // clearing launchingShare then lets the footer start another share.
        reload();
        launchingShare = false;
    }

}
