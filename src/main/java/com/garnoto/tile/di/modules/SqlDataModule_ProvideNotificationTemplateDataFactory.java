/*
 * Supplies the notification template store, typed as BaseTileData of OrmLiteNotificationTemplate.
 * get pulls the helper from its provider and hands it to
 * SqlDataModule.provideNotificationTemplateData. That method wraps the helper's template DAO in a
 * NotificationTemplateDataSource. The result is checked so that a null never leaves the factory; a
 * NullPointerException is thrown instead.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationTemplate;
import com.pelsaza.android.data.BaseTileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The generic type is part of the Dagger binding key, so consumers must ask for exactly
 * BaseTileData of OrmLiteNotificationTemplate to receive this store.
 */
public final class SqlDataModule_ProvideNotificationTemplateDataFactory implements Factory<BaseTileData<OrmLiteNotificationTemplate>> {
    public final Provider<TileSqliteOpenHelper> helperProvider;

    public SqlDataModule_ProvideNotificationTemplateDataFactory(Provider<TileSqliteOpenHelper> provider) {
        this.helperProvider = provider;
    }

    @Override
    public BaseTileData<OrmLiteNotificationTemplate> get() {
        return provideNotificationTemplateData(this.helperProvider.get());
    }

    public static SqlDataModule_ProvideNotificationTemplateDataFactory create(Provider<TileSqliteOpenHelper> provider) {
        return new SqlDataModule_ProvideNotificationTemplateDataFactory(provider);
    }

    public static BaseTileData<OrmLiteNotificationTemplate> provideNotificationTemplateData(TileSqliteOpenHelper tileSqliteOpenHelper) {
        BaseTileData<OrmLiteNotificationTemplate> provideNotificationTemplateData = SqlDataModule.provideNotificationTemplateData(tileSqliteOpenHelper);
        Preconditions.checkNotNull(provideNotificationTemplateData, "Cannot return null from a non-@Nullable @Provides method");
        return provideNotificationTemplateData;
    }
}
