package com.garnoto.tile.receivers;

import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;

/**
 * Static setters Dagger calls to fill AlarmReceiver's fields after construction; those fields must
 * stay non-private for these direct assignments to compile.
 */
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
    public static void injectLeftBehindSetupNotifier(AlarmReceiver instance, LeftBehindSetupNotifier leftBehindSetupNotifier) {
        instance.leftBehindSetupNotifier = leftBehindSetupNotifier;
    }

    public static void injectTileEventAnalyticsDelegate(AlarmReceiver instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    }
}
