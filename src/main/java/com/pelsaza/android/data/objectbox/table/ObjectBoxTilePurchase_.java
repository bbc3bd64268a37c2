/*
 * Holds the metadata ObjectBox uses for the ObjectBoxTilePurchase entity: store and entity names,
 * entity id 3, one Property per field for queries, the key property, an id getter and the cursor
 * factory. ObjectBoxTilePurchaseCursor reads the Property ids from here when writing. The library
 * reaches the getter and factory through the EntityInfo methods. Static fields initialize in
 * textual order, so __INSTANCE is built before the Property fields that name it as owner.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxTilePurchase". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxTilePurchase_ implements EntityInfo<ObjectBoxTilePurchase> {

    public static final String __DB_NAME = "ObjectBoxTilePurchase";

    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "ObjectBoxTilePurchase";

    public static final Class<ObjectBoxTilePurchase> __ENTITY_CLASS = ObjectBoxTilePurchase.class;
    public static final CursorFactory<ObjectBoxTilePurchase> __CURSOR_FACTORY = new ObjectBoxTilePurchaseCursor.Factory();
    @Internal
    static final ObjectBoxTilePurchaseIdGetter __ID_GETTER = new ObjectBoxTilePurchaseIdGetter();
    public final static ObjectBoxTilePurchase_ __INSTANCE = new ObjectBoxTilePurchase_();

    /**
     * Ordinal 0 but property id 3: id comes first in __ALL_PROPERTIES yet carries model id 3, and
     * true with "id" marks it as the key stored under that name.
     */
    public static final Property<ObjectBoxTilePurchase> id = 
    new Property<>(__INSTANCE, 0, 3, long.class, "id", true, "id");

    /**
     * token and sku have matching ordinal and id, 1 and 2; hasBeenUploaded below breaks the
     * pattern with ordinal 3 and id 4.
     */
    public static final Property<ObjectBoxTilePurchase> token = 
    new Property<>(__INSTANCE, 1, 1, String.class, "token");

    public static final Property<ObjectBoxTilePurchase> sku = 
    new Property<>(__INSTANCE, 2, 2, String.class, "sku");

    public static final Property<ObjectBoxTilePurchase> hasBeenUploaded = 
    new Property<>(__INSTANCE, 3, 4, boolean.class, "hasBeenUploaded");

    /**
     * Each Property's ordinal is its index here, so the order id, token, sku, hasBeenUploaded must
     * stay.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxTilePurchase>[] __ALL_PROPERTIES = new Property[]{
    id,
    token,
    sku,
    hasBeenUploaded
    };
    public static final Property<ObjectBoxTilePurchase> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ObjectBoxTilePurchase> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ObjectBoxTilePurchase>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxTilePurchase> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxTilePurchase> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxTilePurchase> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class ObjectBoxTilePurchaseIdGetter implements IdGetter<ObjectBoxTilePurchase> {
        @Override
        public long getId(ObjectBoxTilePurchase object) {
            // Reads the field directly, which works because id is package-private and this class
            // shares its package.
            return object.id;
        }
    }

}
