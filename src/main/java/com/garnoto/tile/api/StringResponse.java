package com.garnoto.tile.api;

/**
 * Response wrapper whose whole payload is one string in result.
 */
public class StringResponse {

    /**
     * Value which contains the result.
     */
    public String result;
}
