/*
 * View contract for the history bottom sheet: it shows a tile with a cell type, replaces its
 * cluster list and reports back through a listener, toggles loading, collapses itself and shows a
 * footer.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet;

import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.locationhistory.view.list.BaseFooterType;
import com.garnoto.tile.presenters.BaseMvpView;
import com.pelsaza.android.data.table.Tile;

import java.util.List;

public interface BottomSheetMvp {

    interface View extends BaseMvpView {

        void showTile(Tile tile, int cellType);

        void updateClusters(List<Cluster> clusterList, BottomSheetPresenter.AfterClusterUpdatedListener listener);

        void setLoading(boolean isConnecting);

        void collapseSheet();

        void showFooter(BaseFooterType footerType);
    }
}
