package com.garnoto.tile.debug;

import com.garnoto.tile.applifecycle.AppLifecycleObject;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.pelsaza.android.data.objectbox.DbBrowser;

import dagger.Lazy;

/**
 * Starts the developer tools that the debug options switch on when the app initializes. Today that
 * is the ObjectBox database browser, behind the "enable_objectbox_browser" debug flag. DbBrowser
 * comes as a Lazy, so it is only built when the flag is on.
 */
public class DebugToolsManager implements AppLifecycleObject {

    private final DebugOptionsFeatureManager debugOptionsFeatureManager;
    private final Lazy<DbBrowser> dbBrowserLazy;

    public DebugToolsManager(DebugOptionsFeatureManager debugOptionsFeatureManager, Lazy<DbBrowser> dbBrowserLazy) {
        this.debugOptionsFeatureManager = debugOptionsFeatureManager;
        this.dbBrowserLazy = dbBrowserLazy;
    }

    @Override
    public void onAppInitialize() {
        if (debugOptionsFeatureManager.isFlagEnabled(DebugOptionsFeatureManager.KEY_ENABLE_OBJECTBOX_BROWSER)) {
            dbBrowserLazy.get().start();
        }
    }
}
