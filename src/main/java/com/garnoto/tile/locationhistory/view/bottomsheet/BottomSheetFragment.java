/*
 * Shows the location history of one tile as a list of clusters inside a bottom sheet, and the
 * presenter drives what the list shows. onCreate injects the collaborators and reads the origin
 * screen. onCreateView inflates and binds the views. onStart attaches the presenter and configures
 * the sheet, and onStop detaches the presenter. The presenter calls back through the view methods:
 * showTile installs the adapter, updateClusters, showFooter and setLoading refresh it, and
 * collapseSheet changes the sheet state. Cluster taps in the adapter go back to the presenter.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.locationhistory.view.list.BaseFooterType;
import com.garnoto.tile.locationhistory.view.list.HistoryAdapter;
import com.garnoto.tile.locationhistory.view.list.OnClusterSelectListener;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.utils.ViewUtils;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.utils.android.AndroidUtilsKt;
import com.pelsaza.utils.android.HistoryBottomSheetBehavior;

import java.util.List;

import javax.inject.Inject;

public class BottomSheetFragment extends BaseFragment implements BottomSheetMvp.View {

    @Inject
    public BottomSheetPresenter presenter;

    @Inject
    public HistoryAdapter historyAdapter;

    @Inject
    public NodeCache nodeCache;

    @Inject
    public String tileId;

    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.textView_title) public TextView titleTextView;

    public HistoryBottomSheetBehavior bottomSheetBehavior;
    public Unbinder unbinder;
    public String originScreen;

    /**
     * Stores the origin screen in the arguments bundle under "origin_screen", so onCreate can read
     * it back when the system recreates the fragment.
     */
    public static BottomSheetFragment newInstance(String originScreen) {
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("origin_screen", originScreen);
        bottomSheetFragment.setArguments(args);
        return bottomSheetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because every later lifecycle method uses the injected
        // presenter, adapter, cache or tileId.
        getAppComponent().inject(this);
        Bundle args = getArguments();
        // Relies on the fragment having been created through newInstance, since the arguments
        // bundle is read without a null check.
        originScreen = args.getString("origin_screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_history_bottom_sheet, container, false);
        // The returned Unbinder is kept so onDestroyView can clear recyclerView and titleTextView
        // again.
        unbinder = ButterKnife.bind(this, view);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The title comes from the cached node for the injected tileId; when the cache has no such
        // node, the title keeps the text from the layout.
        Node node = nodeCache.getTileById(tileId);
        if (node != null) {
            titleTextView.setText(node.getName());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs before unbind, because unbind sets recyclerView to null. The adapter is also
        // given null clusters and a null listener here.
        recyclerView.setAdapter(null);
        historyAdapter.setClusters(null, null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // bindView makes the presenter call showTile, which attaches the adapter, so the list
        // stays empty until this point.
        presenter.bindView(this);

        // The sheet view is found in the host activity rather than in this fragment's layout, so
        // the activity must contain a view with id liftBottomSheetView; the behavior is looked up
        // again on every start.
        bottomSheetBehavior = HistoryBottomSheetBehavior.from(getHostActivity().findViewById(R.id.liftBottomSheetView));
        // Peek height is 58 dp and anchor height is 232 dp; both are converted to pixels for the
        // current screen density.
        bottomSheetBehavior.setPeekHeight(ViewUtils.dpToPx(getContext(), 58));
        bottomSheetBehavior.setAnchorHeight(ViewUtils.dpToPx(getContext(), 232));
        AndroidUtilsKt.attachToView(bottomSheetBehavior, getView());

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with bindView in onStart, so the presenter's actor and connection listener stop
        // reaching this view while it is stopped.
        presenter.unbindView();
    }

    @Override
    public void showFooter(BaseFooterType footerItem) {
        historyAdapter.setFooter(footerItem);
    }

    @Override
    public void setLoading(boolean isConnecting) {
        // The presenter's connection listener passes true when this tile connects and false when
        // it disconnects.
        if (isConnecting) {
            historyAdapter.showLoading();
        } else {
            historyAdapter.hideLoading();
        }
    }

    @Override
    public void updateClusters(List<Cluster> clusters, BottomSheetPresenter.AfterClusterUpdatedListener listener) {
        historyAdapter.setClusters(clusters, listener);
    }

    @Override
    public void showTile(Tile tile, int cellType) {
        // Both selection callbacks go straight to the presenter, which passes them on to the
        // shared director.
        historyAdapter.setup(getFragmentManager(), tile, new OnClusterSelectListener() {
            @Override
            public void onClusterSelected(Cluster cluster) {
                presenter.onClusterSelected(cluster);
            }

            @Override
            public void onClusterDeselected() {
                presenter.onClusterDeselected();
            }
        }, originScreen);
        historyAdapter.setCellType(cellType);
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void collapseSheet() {
        // bottomSheetBehavior is only assigned in onStart, so this must not be called before the
        // fragment has started.
        bottomSheetBehavior.setState(5);
    }

}
