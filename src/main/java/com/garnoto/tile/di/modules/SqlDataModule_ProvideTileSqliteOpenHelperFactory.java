/*
 * Supplies the TileSqliteOpenHelper that every data source factory in this package takes through
 * its provider. get reads a Context from its provider and calls
 * SqlDataModule.provideTileSqliteOpenHelper. If no helper comes back, it throws a
 * NullPointerException with the message below.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideTileSqliteOpenHelperFactory implements Factory<TileSqliteOpenHelper> {
    public final Provider<Context> contextProvider;

    public SqlDataModule_ProvideTileSqliteOpenHelperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public TileSqliteOpenHelper get() {
        // Each call to get goes through OpenHelperManager again, which counts one more use of the
        // shared helper.
        return provideTileSqliteOpenHelper(this.contextProvider.get());
    }

    public static SqlDataModule_ProvideTileSqliteOpenHelperFactory create(Provider<Context> provider) {
        return new SqlDataModule_ProvideTileSqliteOpenHelperFactory(provider);
    }

    public static TileSqliteOpenHelper provideTileSqliteOpenHelper(Context context) {
        TileSqliteOpenHelper provideTileSqliteOpenHelper = SqlDataModule.provideTileSqliteOpenHelper(context);
        Preconditions.checkNotNull(provideTileSqliteOpenHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideTileSqliteOpenHelper;
    }
}
