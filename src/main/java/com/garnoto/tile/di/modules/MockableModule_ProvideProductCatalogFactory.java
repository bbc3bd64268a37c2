/*
 * Returns a ProductCatalogImpl, cast to ProductCatalog, obtained through a Dagger lazy wrapper and
 * checked for null.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.productcatalog.ProductCatalogImpl;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class MockableModule_ProvideProductCatalogFactory implements Provider {
    public final Provider<ProductCatalogImpl> productCatalog;

    public MockableModule_ProvideProductCatalogFactory(Provider<ProductCatalogImpl> productCatalog) {
        this.productCatalog = productCatalog;
    }

    @Override
    public Object get() {
        // DoubleCheck.lazy builds a new memoizing wrapper on every get(), so each call still
        // reaches the underlying provider once.
        return Objects.requireNonNull((ProductCatalog) DoubleCheck.lazy(productCatalog).get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
