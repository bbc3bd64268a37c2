/*
 * Holds a promo banner's text and colors as Gson parses them from JSON, converting color strings
 * into the #-prefixed form that Android's Color.parseColor reads. A banner is valid only when its
 * text is present and each color that is present still parses after conversion.
 */
package com.garnoto.tile.home.promocard.models;

import android.graphics.Color;
import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PromoBanner {
    @SerializedName("localized_text")
    String localizedText;
    @SerializedName("background_color")
    String backgroundColor;
    @SerializedName("text_color")
    String textColor;

    public PromoBanner(String localizedText, String backgroundColor, String textColor) {
        this.localizedText = localizedText;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public String getLocalizedText() {
        return localizedText;
    }

    public String getTextColor() {
        return convertColor(textColor);
    }

    public String getBackgroundColor() {
        return convertColor(backgroundColor);
    }

    /**
     * Example: "aa112233" becomes "#112233", and "xx112233ff" becomes "#ff112233"; any other
     * length is returned unchanged, so "#112233" passes through as is.
     */
    private static String convertColor(String colorString) {
        if (colorString == null) {
            return null;
        } else if (colorString.length() == 8) {
            // 8 characters -- drop the first two and prefix with #
            return "#"+colorString.substring(2);
        } else if (colorString.length() == 10) {
            // 10 characters -- after the two-character prefix, move the last two digits to the front
            return "#"+colorString.substring(8,10)+colorString.substring(2,8);
        } else {
            return colorString;
        }
    }

    boolean isValid() {
        if (localizedText == null) {
            return false;
        }
        if (textColor != null) {
            try {
                // Parsed only as a test: parseColor throws IllegalArgumentException for a format
                // it cannot read, and that marks the banner invalid.
                Color.parseColor(getTextColor());
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        if (backgroundColor != null) {
            try {
                Color.parseColor(getBackgroundColor());
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return true;
    }
}
