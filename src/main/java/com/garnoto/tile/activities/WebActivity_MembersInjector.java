package com.garnoto.tile.activities;

import com.garnoto.tile.responsibilities.TileToastDelegate;

import dagger.MembersInjector;

/**
 * Assigns a single field with no null check; a repeated call overwrites it.
 */
public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
    public static void injectTileToastDelegate(WebActivity instance, TileToastDelegate tileToastDelegate) {
        instance.tileToastDelegate = tileToastDelegate;
    }
}
