/*
 * Models a result holding a list of shared locations, each with a name, latitude and longitude as
 * doubles and a long time, fields mirroring keys.
 */
package com.garnoto.tile.circles.responses;

import java.util.List;

/**
 * {
 * "result": {
 * "locations": [
 * {
 * "name": "My Car",
 * "latitude": ...,
 * "longitude": ...,
 * "time": ...
 * }
 * ]
 * }
 * }
 */
public class SharedWithMeResponse {

    public Result result;

    public static class Result {
        public List<SharedLocation> locations;
    }

    public static class SharedLocation {
        public String name;
        public double latitude;
        public double longitude;
        public long time;
    }
}
