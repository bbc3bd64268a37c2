package com.pelsaza.android.data.sharedprefs;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the app's main SharedPreferences (the "TilePrefs" file).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TilePrefs {
}
