package com.garnoto.tile.locationhistory.view.bottomsheet;

import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.locationhistory.view.list.BaseFooterType;
import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.tiles.Tile;

import java.util.List;

public interface BottomSheetMvp {

    interface View extends BaseMvpView {

        void showTileAtPosition(Tile tile, int position);

        /**
         * The listener is passed along with the clusters for the view to use once they are
         * updated.
         */
        void showClusters(List<Cluster> clusterList, BottomSheetPresenter.AfterClusterUpdatedListener listener);

        /**
         * Shown instead of clusters when there is nothing to list.
         */
        void showEmptyState();

        void setExpanded(boolean expanded);

        void setFooterType(BaseFooterType footerType);
    }
}
