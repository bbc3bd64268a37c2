/*
 * Writes ObjectBoxTilePurchase objects through an ObjectBox cursor. put reads the token, SKU and
 * upload flag, passes them to the native collect call keyed by property id, and keeps the returned
 * key on the entity. Property ids are read once from ObjectBoxTilePurchase_, and that class
 * exposes the nested Factory so the library can create this cursor inside a transaction.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class ObjectBoxTilePurchaseCursor extends Cursor<ObjectBoxTilePurchase> {

    private static final ObjectBoxTilePurchase_.ObjectBoxTilePurchaseIdGetter ID_GETTER = ObjectBoxTilePurchase_.__ID_GETTER;
    private final static int __ID_token =  ObjectBoxTilePurchase_.token.id;
    private final static int __ID_sku =  ObjectBoxTilePurchase_.sku.id;
    private final static int __ID_hasBeenUploaded =  ObjectBoxTilePurchase_.hasBeenUploaded.id;

    public ObjectBoxTilePurchaseCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        super(tx, cursorHandle, ObjectBoxTilePurchase_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(ObjectBoxTilePurchase entity) {
        // Delegates to the shared id getter in ObjectBoxTilePurchase_, which reads the id field
        // directly.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxTilePurchase entity) {
        String token = entity.getToken();
        // A null token is paired with property id 0 in place of __ID_token, so its slot names no
        // property; sku is handled the same way.
        int idToken = token != null ? __ID_token : 0;
        String sku = entity.getSku();
        int idSku = sku != null ? __ID_sku : 0;
        // Stores the new id back on the entity
        return entity.id = collect313311(this.cursor, entity.id, 3, idToken, token, idSku, sku, 0, null, 0, null, __ID_hasBeenUploaded, entity.getHasBeenUploaded() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    }


    @Internal
    public final static class Factory implements CursorFactory<ObjectBoxTilePurchase> {
        @Override
        public Cursor<ObjectBoxTilePurchase> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ObjectBoxTilePurchaseCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
