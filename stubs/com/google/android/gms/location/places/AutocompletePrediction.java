// Stand-in for com.google.android.gms.location.places.AutocompletePrediction (legacy Places API of
// Play services, not served by Maven Central): the members the address search calls.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);
}
