/*
 * Integer constants for a user's premium state: NONE is 0, PREMIUM is 1.
 */
package com.pelsaza.android.data.sharedprefs.types;

public @interface UserPremiumState {
    int NONE = 0;
    int PREMIUM = 1;
}
