/*
 * Icon model holding its list of media assets, filled by Gson.
 */
package com.garnoto.tile.community.api;

import java.util.List;

public class MediaIcon {

    List<MediaAsset> assets;

    public List<MediaAsset> getAssets() {
        return assets;
    }

}
