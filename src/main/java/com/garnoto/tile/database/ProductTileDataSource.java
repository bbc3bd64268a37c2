/*
 * Serves products from the inherited store and, on each getAll, has the portfolio data reload each
 * product's portfolio resources and cache their media before the list is returned.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.Product;

import java.util.List;

public class ProductTileDataSource extends BaseTileDataSource<Product> implements ProductTileData {

    public static final String TAG = ProductTileDataSource.class.getName();

    private PortfolioTileData portfolioTileData;

    public ProductTileDataSource(RuntimeExceptionDao<Product, Integer> baseTilesDao,
                                 PortfolioTileData portfolioTileData)
    {
        this.baseTilesDao = baseTilesDao;
        this.portfolioTileData = portfolioTileData;
    }

    /**
     * The PortfolioTileDataSource version of refresh skips products whose portfolio_resources is
     * null.
     */
    @Override
    public List<Product> getAll() {
        List<Product> productList = super.getAll();
        for (Product product : productList) {
            portfolioTileData.refresh(product.portfolio_resources);
        }
        return productList;
    }
}
