package com.garnoto.tile.constants;

import java.util.Collections;
import java.util.List;

public interface TileConstants {

    enum EndpointType {
        DEVELOPMENT,
        PRODUCTION,
        BETA,
        ALPHA
    }

    Integer defaultCount= 5;
    /**
     * singletonList is immutable, so adding to it throws UnsupportedOperationException.
     */
    List<String> excludedBrands = Collections.singletonList("BOSE");

}
