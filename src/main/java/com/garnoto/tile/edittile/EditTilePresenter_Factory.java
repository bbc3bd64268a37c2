/*
 * Creates EditTilePresenter instances for dagger from one Provider per constructor argument, plus
 * a MembersInjector. get() builds the presenter with values drawn from every provider, then runs
 * the members injector on the finished object before returning it. Any injected fields are
 * therefore filled only after construction and cannot be used inside the constructor. create()
 * only stores the providers, and nothing is resolved until get() is called.
 */
package com.garnoto.tile.edittile;

import android.content.Context;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.disassociation.DisassociationManager;
import com.garnoto.tile.featureflags.TransferTileFeatureFlagManager;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.FileUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTilePresenter_Factory implements Factory<EditTilePresenter> {
    /**
     * Applies field and method injection to each presenter after its constructor has run.
     */
    private final MembersInjector<EditTilePresenter> membersInjector;

    /**
     * Each provider is called once per get(), so whether a presenter shares its Context or
     * delegates with other objects depends on how those providers are scoped.
     */
    private final Provider<Context> contextProvider;

    private final Provider<DisassociationManager> disassociationManagerProvider;

    private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

    private final Provider<TilesDelegate> tilesDelegateProvider;

    private final Provider<TileBleClient> tileBleClientProvider;

    private final Provider<TransferTileFeatureFlagManager> transferTileFeatureFlagManagerProvider;

    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

    private final Provider<FileUtils> fileUtilsProvider;

    /**
     * Only stores the ten references; no provider is called here.
     */
    public EditTilePresenter_Factory(
            MembersInjector<EditTilePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DisassociationManager> disassociationManagerProvider,
            Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
            Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
            Provider<TilesDelegate> tilesDelegateProvider,
            Provider<TileBleClient> tileBleClientProvider,
            Provider<TransferTileFeatureFlagManager> transferTileFeatureFlagManagerProvider,
            Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
            Provider<FileUtils> fileUtilsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.disassociationManagerProvider = disassociationManagerProvider;
        this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.tileBleClientProvider = tileBleClientProvider;
        this.transferTileFeatureFlagManagerProvider = transferTileFeatureFlagManagerProvider;
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public EditTilePresenter get() {
        // Providers are read in the presenter's constructor parameter order. Every parameter has a
        // distinct type, so passing them in the wrong order fails to compile rather than wiring
        // the wrong object.
        EditTilePresenter instance = new EditTilePresenter(
                        contextProvider.get(),
                        disassociationManagerProvider.get(),
                        productArchetypeDelegateProvider.get(),
                        tileEventAnalyticsDelegateProvider.get(),
                        tilesDelegateProvider.get(),
                        tileBleClientProvider.get(),
                        transferTileFeatureFlagManagerProvider.get(),
                        appPoliciesDelegateProvider.get(),
                        fileUtilsProvider.get());
        // Injection runs after construction, so members it sets are still unset while the
        // constructor executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static factory taking the same arguments as the constructor in the same order, with
     * membersInjector first.
     */
    public static Factory<EditTilePresenter> create(
            MembersInjector<EditTilePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<DisassociationManager> disassociationManagerProvider,
            Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
            Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
            Provider<TilesDelegate> tilesDelegateProvider,
            Provider<TileBleClient> tileBleClientProvider,
            Provider<TransferTileFeatureFlagManager> transferTileFeatureFlagManagerProvider,
            Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
            Provider<FileUtils> fileUtilsProvider) {
        return new EditTilePresenter_Factory(
                membersInjector,
                contextProvider,
                disassociationManagerProvider,
                productArchetypeDelegateProvider,
                tileEventAnalyticsDelegateProvider,
                tilesDelegateProvider,
                tileBleClientProvider,
                transferTileFeatureFlagManagerProvider,
                appPoliciesDelegateProvider,
                fileUtilsProvider);
    }
}
