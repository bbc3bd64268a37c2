/*
 * Contract for tile purchases created from a purchase token and product id, exposed as an
 * observable list and tracked by whether each one has been marked as uploaded.
 */
package com.pelsaza.android.data.db;

import com.pelsaza.android.data.table.TilePurchase;

import io.reactivex.Observable;

import java.util.List;

public interface TilePurchaseRepository {

    Observable<List<? extends TilePurchase>> getTilePurchases();

    TilePurchase createTilePurchase(String purchaseToken, String productId);

    void syncPurchases(List<TilePurchase> purchases);

    void markPurchaseAsUploaded(TilePurchase purchase);

    List<TilePurchase> getPurchasesNotMarkedAsUploaded();

    List<TilePurchase> getAll();

    void clear();

}
