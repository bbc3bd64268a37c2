/*
 * Holds the two string values for a GDPR opt-in choice.
 */
package com.pelsaza.android.data.sharedprefs.types;

public class Gdpr {
    public @interface OptIn {
        String ACCEPTED = "ACCEPTED";
        String DECLINED = "DECLINED";
    }
}
