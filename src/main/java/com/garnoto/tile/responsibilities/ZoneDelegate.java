/*
 * Returns zone names as an array and sets zone ids from varargs uuids.
 */
package com.garnoto.tile.responsibilities;

public interface ZoneDelegate {

    String[] getZoneNames();

    void setZoneIds(String... uuids);
}
