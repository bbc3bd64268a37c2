/*
 * Mutable record of one trusted place in the setup flow. The detected location and radius are
 * fixed at construction, while a custom location, note, zone label key and free-text label are
 * filled in as the user edits. A radius below 0 marks the place as unset, which the no-argument
 * constructor produces. equals and hashCode cover the same fields, so zoneLabel affects neither.
 */
package com.garnoto.tile.keysmartalert;

import com.google.android.gms.maps.model.LatLng;

public class TrustedPlaceData {
    private final LatLng location;
    private final float radius;
    /**
     * These fields start null and are set by the presenter as the user drags the marker or picks a
     * label.
     */
    private LatLng customLocation;
    private String customNote;
    private String zoneLabel;
    private String otherLabel;

    public TrustedPlaceData(LatLng location, float radius) {
        this.location = location;
        this.radius = radius;
    }

    /**
     * Creates an unset place with a null location and radius -1.
     */
    public TrustedPlaceData() {
        location = null;
        radius = -1;
    }

    public LatLng getLocation() {
        return location;
    }

    public float getRadius() {
        return radius;
    }

    public LatLng getCustomLocation() {
        return customLocation;
    }

    public String getOtherLabel() {
        return otherLabel;
    }

    public void setCustomLocation(LatLng customLocation) {
        this.customLocation = customLocation;
    }

    public void setCustomNote(String customNote) {
        this.customNote = customNote;
    }

    public void setOtherLabel(String otherLabel) {
        this.otherLabel = otherLabel;
    }

    public void setZoneLabel(String zoneLabel) {
        this.zoneLabel = zoneLabel;
    }

    public String getZoneLabel() {
        return zoneLabel;
    }

    /**
     * Two places that differ only in zoneLabel compare equal. Float.compare treats 0.0f and -0.0f
     * as different radii.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrustedPlaceData that = (TrustedPlaceData) o;

        if (Float.compare(that.radius, radius) != 0) return false;
        if (location != null ? !location.equals(that.location) : that.location != null) return false;
        if (customLocation != null ? !customLocation.equals(that.customLocation) : that.customLocation != null)
            return false;
        if (customNote != null ? !customNote.equals(that.customNote) : that.customNote != null)
            return false;
        return otherLabel != null ? otherLabel.equals(that.otherLabel) : that.otherLabel == null;

    }

    @Override
    public int hashCode() {
        // +0.0f and -0.0f both hash to 0, and other radii hash through their bit pattern. Each
        // nullable field then contributes 0 when null.
        int result = radius != +0.0f ? Float.floatToIntBits(radius) : 0;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (customLocation != null ? customLocation.hashCode() : 0);
        result = 31 * result + (customNote != null ? customNote.hashCode() : 0);
        result = 31 * result + (otherLabel != null ? otherLabel.hashCode() : 0);
        return result;
    }
}
