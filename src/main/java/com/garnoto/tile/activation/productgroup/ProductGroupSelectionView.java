/*
 * Contract the product group presenter drives: a list of groups and an optional buy-now footer.
 */
package com.garnoto.tile.activation.productgroup;

import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.tables.ProductGroup;

import java.util.List;

public interface ProductGroupSelectionView extends BaseMvpView {

    void showProductGroups(List<ProductGroup> productGroups);

    void showBuyNowFooter();
}
