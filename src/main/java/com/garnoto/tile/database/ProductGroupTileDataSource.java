/*
 * Serves product groups from the inherited store and, on each getAll, asks the portfolio data to
 * reload each group's portfolio resources and cache their media. The group list is returned
 * unchanged.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.ProductGroup;

import java.util.List;

public class ProductGroupTileDataSource extends BaseTileDataSource<ProductGroup> implements ProductGroupTileData {

    public static final String TAG = ProductGroupTileDataSource.class.getName();

    private PortfolioTileData portfolioTileData;

    public ProductGroupTileDataSource(RuntimeExceptionDao<ProductGroup, Integer> baseTilesDao,
                                      PortfolioTileData portfolioTileData)
    {
        this.baseTilesDao = baseTilesDao;
        this.portfolioTileData = portfolioTileData;
    }

    /**
     * Each group's portfolio_resources is passed as it stands; the PortfolioTileDataSource version
     * of refresh ignores null.
     */
    @Override
    public List<ProductGroup> getAll() {
        List<ProductGroup> productGroups = super.getAll();
        for (ProductGroup productGroup : productGroups) {
            portfolioTileData.refresh(productGroup.portfolio_resources);
        }
        return productGroups;
    }
}
