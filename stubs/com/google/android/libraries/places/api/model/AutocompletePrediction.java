// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK;
// the served 6.x can't be used, see README "Not served"): the members the address search calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {

    public abstract String getPlaceId();

    public abstract SpannableString getPrimaryText(CharacterStyle matchStyle);

    public abstract SpannableString getSecondaryText(CharacterStyle matchStyle);
}
