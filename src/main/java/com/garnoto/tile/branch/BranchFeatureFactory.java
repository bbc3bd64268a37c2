/*
 * Bundles five collaborators into one immutable holder: the constructor stores each argument in a
 * public final field, and callers read those fields directly because there are no getters.
 */
package com.garnoto.tile.branch;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.time.TileClock;

/**
 * Holds what the Branch link features need, in the order of the ShareWithLink constructor;
 * BranchManager builds its feature handlers from it.
 */
public class BranchFeatureFactory {

    /**
     * The field names give only the parameter position, so firstDependency is the ApiHelper and
     * fifthDependency is the TileClock; go by the declared type.
     */
    public final ApiHelper firstDependency;
    public final NodeCache secondDependency;
    public final TileLocationRepository thirdDependency;
    public final TileEventAnalyticsDelegate fourthDependency;
    public final TileClock fifthDependency;

    /**
     * Each field is set once, in parameter order, and cannot be reassigned later.
     */
    public BranchFeatureFactory(ApiHelper apiHelper, NodeCache nodeCache, TileLocationRepository tileLocationRepository,
                                TileEventAnalyticsDelegate tileEventAnalyticsDelegate, TileClock tileClock) {
        this.firstDependency = apiHelper;
        this.secondDependency = nodeCache;
        this.thirdDependency = tileLocationRepository;
        this.fourthDependency = tileEventAnalyticsDelegate;
        this.fifthDependency = tileClock;
    }
}
