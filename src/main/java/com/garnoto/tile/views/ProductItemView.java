/*
 * A horizontal row that inflates its own layout, binds a name text, a description text and an icon
 * image, and fills them through setters. The constructor order matters: the layout is inflated
 * into this view before binding looks up the children, and the app component's injection call runs
 * last. An icon comes from a resource id, from a media resource requested through the image
 * backend, or from a database media resource's first cached asset url. When no image can be
 * requested, the placeholder drawable is shown.
 */
package com.garnoto.tile.views;

import com.garnoto.tile.TileApplication;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.imageloader.CoilImageRequester;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.android.data.table.MediaResource;

/**
 * List item that shows name, description and icon for a particular product.
 */
public class ProductItemView extends LinearLayout {

    @BindView(R.id.product_name) AutoFitFontTextView productNameTextView;

    @BindView(R.id.product_description) AutoFitFontTextView productDescriptionTextView;

    @BindView(R.id.product_type_image) ImageView productTypeImage;

    /**
     * Both media-based setProductIcon overloads dereference this field, so it must be set before
     * either runs. The constructor hands this view to the app component's inject call.
     */
    public ImageBackend imageBackend;

    public ProductItemView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(HORIZONTAL);
        View.inflate(getContext(), R.layout.view_product_item, this);
        // Binding must follow the inflate call, because the bound ids exist only once
        // view_product_item has been added as children of this view.
        ButterKnife.bind(this, this);
        TileApplication.appComponent().injectProductItemView(this);
    }

    public void setProductDescription(String description) {
        productDescriptionTextView.setText(description);
    }

    public void setProductIcon(int iconResId) {
        productTypeImage.setImageResource(iconResId);
    }

    public void setProductIcon(MediaResource mediaResource) {
        CoilImageRequester imageRequester = imageBackend.requestMedia(mediaResource);
        // When the backend returns no requester for this resource, the placeholder is set instead,
        // so the icon never keeps a stale image.
        if (imageRequester != null) {
            imageRequester.into(productTypeImage, null);
        } else {
            productTypeImage.setImageResource(R.drawable.bg_image_placeholder);
        }
    }

    /**
     * Same as setProductIcon(MediaResource) for the database's media resource: loads the url of its
     * first cached asset that has one; without one, the placeholder drawable is shown.
     */
    public void setProductIcon(com.garnoto.tile.tables.MediaResource mediaResource) {
        String url = null;
        if (mediaResource != null && mediaResource.getCachedAssets() != null) {
            for (com.garnoto.tile.tables.MediaAsset asset : mediaResource.getCachedAssets()) {
                // Null assets and assets without a url are skipped. For example, with assets
                // [null, url null, url "b", url "c"], the loop stops at "b".
                if (asset != null && asset.url != null) {
                    url = asset.url;
                    break;
                }
            }
        }
        if (url != null) {
            imageBackend.requestUrl(url).into(productTypeImage, null);
        } else {
            productTypeImage.setImageResource(R.drawable.bg_image_placeholder);
        }
    }

    public void setProductName(String name) {
        productNameTextView.setText(name);
    }
}
