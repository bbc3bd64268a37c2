/*
 * Builds a Picasso request for a tile's icon by trying sources in a fixed order. It tries the
 * tile's own image URL first, then, for non-phone tiles, a default icon when the product is
 * third-party, then the archetype's icon, and last the default-asset delegate's icon. The first
 * three sources get a placeholder chosen from the tile's category and type. Instances are created
 * through the package-private constructor, which the injection factory calls.
 */
package com.garnoto.tile.helpers;

import android.text.TextUtils;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.ViewUtils;

public class TileIconHelper {

    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final DefaultAssetDelegate defaultAssetDelegate;
    private final PicassoDiskBacked picassoDiskBacked;

    TileIconHelper(ProductArchetypeDelegate productArchetypeDelegate, DefaultAssetDelegate defaultAssetDelegate,
                 PicassoDiskBacked picassoDiskBacked) {
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.defaultAssetDelegate = defaultAssetDelegate;
        this.picassoDiskBacked = picassoDiskBacked;
    }

    public RequestCreator loadTileIcon(Tile tile) {
        // Phones are looked up under the fixed archetype id "PHONE" rather than the tile's own
        // archetype.
        return loadTileIconForType(tile, tile.isPhoneDevice() ? "PHONE" : tile.getArchetype());
    }

    public RequestCreator loadTileIconForType(Tile tile, String archetypeId) {
        int placeholderIcon = ViewUtils.getPlaceholderIcon(tile.getCategory(),
                tile.getTileType());

        // Use the tile's own image when it has one
        RequestCreator requestCreator = loadCustomIcon(tile);
        // A null request means the tile has no image URL, so the fallback chain runs and picks its
        // own placeholder.
        if (requestCreator != null) {
            return requestCreator.placeholder(placeholderIcon);
        }
        return loadTileIconWithFallback(tile, archetypeId);
    }

    public RequestCreator loadTileIconWithFallback(Tile tile, String archetypeId) {

        int placeholderIcon = ViewUtils.getPlaceholderIcon(tile.getCategory(),
                tile.getTileType());
        RequestCreator requestCreator;

        //Try to load the default manufacturer icon
        if (!tile.isPhoneDevice() && (requestCreator = loadManufacturerIcon(tile)) != null) {
            return requestCreator.placeholder(placeholderIcon);
        }

        //Try to load the archetype icon
        if ((requestCreator = loadArchetypeIcon(archetypeId)) != null) {
            return requestCreator.placeholder(placeholderIcon);
        }

        // Load default icon
        return defaultAssetDelegate.loadDefaultIcon(tile.getCategory(),
                tile.getTileType(), tile.getProduct());
    }

    private RequestCreator loadCustomIcon(Tile tile) {
        // Null and empty URLs both count as having no custom image.
        if (TextUtils.isEmpty(tile.getImageUrl())) {
            return null;
        }
        return picassoDiskBacked.loadUrl(tile.getImageUrl());
    }

    private RequestCreator loadManufacturerIcon(Tile tile) {
        ProductGroup productGroup = productArchetypeDelegate.getProductGroupById(tile.getProduct());
        // An unknown product id (null group) also returns null, passing control to the archetype
        // step.
        if (productGroup != null && !productGroup.tile_manufactured) {
            // only load manufacturer icon if it is 3rd party
            return defaultAssetDelegate.loadDefaultIcon(tile.getCategory(), tile.getTileType(), tile.getProduct());
        }
        return null;
    }

    private RequestCreator loadArchetypeIcon(String archetypeId) {
        Archetype archetype = productArchetypeDelegate.getArchetypeById((archetypeId));
        // Unknown ids and the catch-all "OTHER" archetype both return null, so the chain falls
        // through to the default icon.
        if (archetype != null && !"OTHER".equals(archetype.id)) {
            return picassoDiskBacked.loadIcon(archetype.icon);
        }
        return null;
    }
}
