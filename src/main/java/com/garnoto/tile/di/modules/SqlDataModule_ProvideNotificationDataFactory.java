/*
 * Supplies NotificationData from two providers. get first asks for the open helper and then for
 * the media resource data. It then calls SqlDataModule.provideNotificationData, which builds the
 * source from the helper's notification DAO and that media data. A null result is rejected with a
 * NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.database.NotificationData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideNotificationDataFactory implements Factory<NotificationData> {
    public final Provider<MediaResourceTileData> mediaResourceTileDataProvider;
    public final Provider<TileSqliteOpenHelper> helperProvider;

    /**
     * The first provider is the helper and the second is the media data, the same order in which
     * create and provideNotificationData take them.
     */
    public SqlDataModule_ProvideNotificationDataFactory(Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        this.helperProvider = provider;
        this.mediaResourceTileDataProvider = provider2;
    }

    @Override
    public NotificationData get() {
        // Java evaluates arguments left to right, so the helper provider is asked before the media
        // data provider.
        return provideNotificationData(this.helperProvider.get(), this.mediaResourceTileDataProvider.get());
    }

    public static SqlDataModule_ProvideNotificationDataFactory create(Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        return new SqlDataModule_ProvideNotificationDataFactory(provider, provider2);
    }

    public static NotificationData provideNotificationData(TileSqliteOpenHelper tileSqliteOpenHelper, MediaResourceTileData mediaResourceTileData) {
        NotificationData provideNotificationData = SqlDataModule.provideNotificationData(tileSqliteOpenHelper, mediaResourceTileData);
        Preconditions.checkNotNull(provideNotificationData, "Cannot return null from a non-@Nullable @Provides method");
        return provideNotificationData;
    }
}
