/*
 * Lists length units with their size in meters and converts between any two units through meters:
 * 3 MILES to KILOMETERS is 3 times 1609.344 divided by 1000, about 4.828.
 */
package com.garnoto.tile.utils;

public enum DistanceUtil {
    NAUTICAL_LEAGUE(5556.0),
    LEAGUE(4828.0417000999),
    NAUTICAL_MILE(1852),
    MILES(1609.3440006146),
    FURLONG(201.1679999149),
    KILOMETERS(1000),
    METERS(1.0),
    YARD(0.9143999986),
    FEET(0.3048),
    INCHES(0.0254),
    CENTIMETERS(0.01),
    MILLIMETERS(0.001);

    public final double metersPerUnit;

    DistanceUtil(double meters) {
        metersPerUnit = meters;
    }

    public static double convert(double value, DistanceUtil from, DistanceUtil to) {
        return (value * from.metersPerUnit) / to.metersPerUnit;
    }
}
