package com.bosch.myspin.serversdk.maps;

/**
 * A MySpinBitmapDescriptor refers to an image by its path,
 * for use with elements on the MySpinMap.
 */
public class MySpinBitmapDescriptor {
    /**
     * Read by addRoute and sent as the quoted last argument of mySpinAddRoute.
     */
    private String path;

    protected String getPath() {
        return path;
    }
}
