/*
 * Plain data holders for a media resource and its list of assets, with public fields and no
 * behavior. @Keep stops code shrinking from removing or renaming these classes and their fields.
 */
package com.garnoto.tile.productcatalog.api;

import androidx.annotation.Keep;

@Deprecated
@Keep
public class ProductResourceEntry {

    @Deprecated
    @Keep
    public static class MediaResource {
        public String uuid;
        public long last_modified_timestamp;
        public MediaAsset[] assets;
    }

    @Deprecated
    @Keep
    public static class MediaAsset {
        public String uuid;
        public String content_type;
        public String url;
        public long width;
        public long height;
        public com.pelsaza.android.data.table.MediaAsset.Density density;
        public String aspect_ratio;
        public String glyph;
        public double size;
        public String platform;
    }
}
