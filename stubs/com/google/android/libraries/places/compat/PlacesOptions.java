// Stand-in for com.google.android.libraries.places.compat.PlacesOptions (Places compatibility
// library, not served by Maven Central): the options type Places.getGeoDataClient takes.
package com.google.android.libraries.places.compat;

public final class PlacesOptions {
}
