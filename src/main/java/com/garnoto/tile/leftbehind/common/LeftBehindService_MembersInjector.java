package com.garnoto.tile.leftbehind.common;

import android.os.Handler;

import dagger.MembersInjector;

public final class LeftBehindService_MembersInjector implements MembersInjector<LeftBehindService> {
    /**
     * Sets handler and triggerHelper by direct assignment. Both are null until injected.
     */
    public static void injectHandler(LeftBehindService leftBehindService, Handler handler) {
        leftBehindService.handler = handler;
    }

    public static void injectTriggerHelper(LeftBehindService leftBehindService, LeftBehindTriggerHelper leftBehindTriggerHelper) {
        leftBehindService.triggerHelper = leftBehindTriggerHelper;
    }
}
