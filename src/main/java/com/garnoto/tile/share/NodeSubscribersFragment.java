package com.garnoto.tile.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.pelsaza.android.data.table.Node;

import app.callbacks.MultiCallbackAdapter;
import timber.log.Timber;

/**
 * The people a node is shared with (NodeSubscribersActivity): one row per subscriber with a remove
 * button (SubscriberUnshareClickListener), and a last row that shares the node with someone new.
 * Its arguments are "node_id" and "origin_screen".
 */
public class NodeSubscribersFragment extends Hilt_NodeSubscribersFragment implements NodeSubscribersView {

    public static final String TAG = NodeSubscribersFragment.class.getName();

    public NodeSubscribersPresenter presenter;
    public ShareLaunchHelper shareLaunchHelper;
    public JapanUxFeatureManager japanUxFeatureManager;
    public PurchaseLauncher purchaseLauncher;

    /**
     * Bound by NodeSubscribersFragment_ViewBinding; a tap goes to onSubscriberSelected.
     */
    public ListView tileSubscribersListView;

    public boolean isUnsharing;
    /**
     * True when the node cannot be shared any further; the "share" row then does nothing.
     */
    public boolean isAddingDisabled;
    public EmbeddedListenerAdapter<String> subscriberAdapter;

    private boolean launchingShare;
    private Unbinder unbinder;

    public EmbeddedListenerAdapter<String> getSubscribersAdapter() {
        return subscriberAdapter;
    }

    public EmbeddedListenerAdapter<String> getSubscriberAdapter() {
        return subscriberAdapter;
    }

    public NodeSubscribersPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tile_subscribers, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter.attachView(this);
        presenter.loadNode(requireArguments().getString("nodeId"));
        isAddingDisabled = !shareLaunchHelper.isShareable(presenter.node);

        // The adapter only carries this fragment to SubscriberUnshareClickListener.
        subscriberAdapter = new EmbeddedListenerAdapter<>(requireContext(), presenter.loadSubscribers(),
                new MultiCallbackAdapter(this, 0));
        tileSubscribersListView.addHeaderView(createHeaderView(inflater));
        tileSubscribersListView.addFooterView(createFooterView(inflater));
        tileSubscribersListView.setAdapter(subscriberAdapter);
        return view;
    }

    private View createHeaderView(LayoutInflater inflater) {
        View header = inflater.inflate(R.layout.list_item_embedded_section_header, null);
        TextView name = header.findViewById(R.id.section_name);
        name.setText(R.string.already_shared);
        return header;
    }

    private View createFooterView(LayoutInflater inflater) {
        View footer = inflater.inflate(R.layout.list_item_embedded_subscriber, null);
        ImageView icon = footer.findViewById(R.id.icon);
        icon.setImageResource(R.drawable.icon_circle_plus_m);
        footer.findViewById(R.id.remove_subscriber).setVisibility(View.GONE);
        TextView name = footer.findViewById(R.id.name);
        name.setText(R.string.share_tile);
        return footer;
    }

    /**
     * Row 0 is the header and the subscribers follow, so a position past their count is the
     * share row.
     */
    public void onSubscriberSelected(int position) {
        Timber.d("Selected subscriber with position %d", position);
        if (position > subscriberAdapter.getCount() && !isAddingDisabled && !launchingShare) {
            presenter.addNewSubscriber();
        }
    }

    @Override
    public void openSharing(Node node) {
        if (isAdded()) {
            launchingShare = true;
            // The share screen itself (ShareLaunchHelper's branch for a node not yet shared): for a
            // granter, launchShare would open this list again.
            startActivity(new Intent(requireContext(), ShareNodeActivity.class)
                    .putExtra("EXTRA_NODE_ID", node.getId())
                    .putExtra("EXTRA_TILE_NAME", node.getName()));
        }
    }

    @Override
    public void showNodeDetails(Node node) {
        // The bar title stays the activity's ("shared with"); nothing here depends on the node.
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError() {
        isUnsharing = false;
        if (isAdded()) {
            Toast.makeText(getContext(), R.string.error_remove_sharing, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showShareSuccess() {
        isUnsharing = false;
        reload();
    }

    @Override
    public void showSubscriberRemoved(String nodeId) {
        isUnsharing = false;
        if (isAdded()) {
            reload();
        }
    }

    private void reload() {
        if (subscriberAdapter == null) {
            return;
        }
        subscriberAdapter.clear();
        subscriberAdapter.addAll(presenter.loadSubscribers());
        subscriberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
        launchingShare = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unbindView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
