/*
 * Drives the brand picker in the activation flow. loadBrands attaches the view, stores the
 * controller and setup flag, and fills the list. onItemSelected then routes a tap in one of three
 * ways: it dismisses activation, jumps straight to a product group when the brand has exactly one,
 * or goes on to the brand step. onItemSelected reads the controller and flag that loadBrands
 * stores, so loadBrands must run first or activationController is still null.
 */
package com.garnoto.tile.activation.brand;

import com.garnoto.tile.activation.AddTileTypeManager;
import com.garnoto.tile.activation.ProductActivationController;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.ProductGroup;

import java.util.List;

public class BrandSelectionPresenter extends BaseMvpPresenter<BrandSelectionView> {

    private AddTileTypeManager addTileTypeManager;
    private final TileEventAnalyticsDelegate analyticsDelegate;

    private ProductActivationController activationController;
    /**
     * Set by loadBrands; it decides which brand list is shown and which first argument goes to
     * logBrandSelected.
     */
    private boolean fromSetup;

    public BrandSelectionPresenter(AddTileTypeManager addTileTypeManager, TileEventAnalyticsDelegate analyticsDelegate) {
        this.addTileTypeManager = addTileTypeManager;
        this.analyticsDelegate = analyticsDelegate;
    }

    public void loadBrands(BrandSelectionView view, ProductActivationController activationController, boolean fromSetup) {
        super.attachView(view);
        this.activationController = activationController;
        this.fromSetup = fromSetup;

        // In setup the low-tier brand list is shown with a header and a skip option; otherwise
        // only the getNonTileBrands list appears, with neither extra.
        if (fromSetup) {
            view.showBrands(addTileTypeManager.getLowTierBrands());
            view.showAddTileHeader();
            view.showSkipOption();
        } else {
            view.showBrands(addTileTypeManager.getNonTileBrands());
        }
    }

    public void onItemSelected(int position, int viewAllPosition, BrandListAdapter.BrandListItem brandListItem) {
        // The view-all row is recognised by position alone, so it wins even when brandListItem is
        // non-null; for example, position 7 with viewAllPosition 7 logs view_all_partners and
        // dismisses activation.
        boolean isViewAll = position == viewAllPosition;

        if (isViewAll) {
            analyticsDelegate.logBrandSelected("A", "view_all_partners");
            activationController.dismissActivation();

        } else if (brandListItem != null) {
            if (brandListItem instanceof Brand) {
                Brand brand = (Brand) brandListItem;
                List<ProductGroup> productGroups = addTileTypeManager.getProductGroupsForBrand(brand.code);
                // A brand with exactly one product group skips the group picker and goes straight
                // to onProductGroupSelected; with zero or several groups the brand itself is
                // passed on, so get(0) is never reached on an empty list.
                boolean onlyOneChoice = productGroups.size() == 1;
                if (fromSetup) {
                    analyticsDelegate.logBrandSelected("A", brand.code);
                } else {
                    analyticsDelegate.logBrandSelected("C", brand.code);
                }
                if (onlyOneChoice) {
                    ProductGroup onlyProductGroup = productGroups.get(0);
                    activationController.onProductGroupSelected(onlyProductGroup);
                } else {
                    activationController.onBrandSelected(brand);
                }
            }
        }
    }
}
