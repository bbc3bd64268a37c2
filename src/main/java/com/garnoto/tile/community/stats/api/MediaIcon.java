/*
 * Holds the list of asset files that make up one icon.
 */
package com.garnoto.tile.community.stats.api;

import java.util.List;

public class MediaIcon {

    public List<MediaAsset> assets;

    public List<MediaAsset> getAssets() {
        return assets;
    }

}
