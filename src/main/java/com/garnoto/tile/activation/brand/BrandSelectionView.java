/*
 * Contract through which the brand presenter shows a brand list and, during setup, an add-tile
 * header and skip option.
 */
package com.garnoto.tile.activation.brand;

import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.tables.Brand;

import java.util.List;

public interface BrandSelectionView extends BaseMvpView {

    void showBrands(List<Brand> brands);

    void showAddTileHeader();

    void showSkipOption();
}
