/*
 * Presenter behind the product group screen. It pushes a brand's groups into the view and adds the
 * buy-now footer only for the TILE brand when the feature flag is on. It hands group choices and
 * buy-now clicks to the activation controller. The view is given to the superclass at
 * construction, so loadProductGroups can be called right away.
 */
package com.garnoto.tile.activation.productgroup;

import com.garnoto.tile.activation.AddTileTypeManager;
import com.garnoto.tile.activation.ProductActivationController;
import com.garnoto.tile.featureflags.MarketingFeatureManager;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tables.ProductGroup;

public class ProductGroupSelectionPresenter extends BaseMvpPresenter<ProductGroupSelectionView> {

    private AddTileTypeManager addTileTypeManager;
    private ProductActivationController activationController;
    private TileEventAnalyticsDelegate analyticsDelegate;
    private MarketingFeatureManager marketingFeatureManager;

    public ProductGroupSelectionPresenter(ProductGroupSelectionView view, AddTileTypeManager addTileTypeManager,
                                          ProductActivationController activationController,
                                          TileEventAnalyticsDelegate analyticsDelegate, MarketingFeatureManager marketingFeatureManager) {
        super(view);
        this.addTileTypeManager = addTileTypeManager;
        this.activationController = activationController;
        this.analyticsDelegate = analyticsDelegate;
        this.marketingFeatureManager = marketingFeatureManager;
    }

    public void loadProductGroups(String brandCode) {
        view.showProductGroups(addTileTypeManager.getProductGroupsForBrand(brandCode));

        // Both conditions are needed: for example, "TILE" with the flag off shows no footer, and
        // for any other code the flag is never checked because && short-circuits. Calling equals
        // on the literal also tolerates a null code.
        if ("TILE".equals(brandCode) && marketingFeatureManager.isBuyTileLinkEnabled()) {
            view.showBuyNowFooter();
        }
    }

    public void onBuyNowClicked() {
        // The click is logged with the add_tile_screen source before the controller's buyNow runs.
        analyticsDelegate.logBuyTileClicked("add_tile_screen");
        activationController.buyNow();
    }

    public void selectProductGroup(ProductGroup productGroup) {
        activationController.onProductGroupSelected(productGroup);
    }
}
