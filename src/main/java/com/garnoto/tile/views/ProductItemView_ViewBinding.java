/*
 * Finds a ProductItemView's name, description and icon views by id, assigns them to its fields,
 * and clears them again on unbind, which may run only once per binding object.
 */
package com.garnoto.tile.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ProductItemView_ViewBinding implements Unbinder {
    public ProductItemView target;

    public ProductItemView_ViewBinding(ProductItemView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws with the field name in the message, so
        // the layout must contain all three ids with matching view classes.
        target.productNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.product_name, "field 'productNameTextView'"), R.id.product_name, "field 'productNameTextView'", AutoFitFontTextView.class);
        target.productDescriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.product_description, "field 'productDescriptionTextView'"), R.id.product_description, "field 'productDescriptionTextView'", AutoFitFontTextView.class);
        target.productTypeImage = Utils.castView(Utils.findRequiredView(source, R.id.product_type_image, "field 'productTypeImage'"), R.id.product_type_image, "field 'productTypeImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        ProductItemView target = this.target;
        // The first unbind nulls target, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productNameTextView = null;
        target.productDescriptionTextView = null;
        target.productTypeImage = null;
    }
}
