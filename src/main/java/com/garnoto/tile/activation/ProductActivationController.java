/*
 * Callbacks for a product activation flow: choosing a product group or brand, dismissing the flow,
 * and starting a purchase.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.ProductGroup;

public interface ProductActivationController {
	
	void onProductGroupSelected(ProductGroup productGroup);

	void onBrandSelected(Brand brand);

	void dismissActivation();

	void buyNow();

}
