/*
 * Describes the ObjectBoxTileLocation entity to ObjectBox: its store and entity names, entity id
 * 31, one Property per persisted field, the key property and the factory that builds cursors. The
 * Property constants serve as QueryBuilder terms and as the list the library walks through
 * getAllProperties. The id getter and cursor factory let the library read an object's key and open
 * typed cursors. All members are static and initialize in textual order, so __INSTANCE must exist
 * before the Property fields that take it as owner.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.AnomalyCheckState;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxTileLocation". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxTileLocation_ implements EntityInfo<ObjectBoxTileLocation> {

    public static final String __DB_NAME = "ObjectBoxTileLocation";

    public static final int __ENTITY_ID = 31;
    public static final String __ENTITY_NAME = "ObjectBoxTileLocation";

    public static final Class<ObjectBoxTileLocation> __ENTITY_CLASS = ObjectBoxTileLocation.class;
    public static final CursorFactory<ObjectBoxTileLocation> __CURSOR_FACTORY = new ObjectBoxTileLocationCursor.Factory();
    @Internal
    static final ObjectBoxTileLocationIdGetter __ID_GETTER = new ObjectBoxTileLocationIdGetter();
    /**
     * Declared ahead of every Property field because static initializers run top to bottom; placed
     * after them, each Property would be built with a null owner.
     */
    public final static ObjectBoxTileLocation_ __INSTANCE = new ObjectBoxTileLocation_();

    /**
     * Arguments are owner, ordinal (the position in __ALL_PROPERTIES), model property id, Java
     * type and field name; ordinal and id differ for several fields, so neither can be renumbered
     * to match the other.
     */
    public static final Property<ObjectBoxTileLocation> tileId = 
    new Property<>(__INSTANCE, 0, 1, String.class, "tileId");

    public static final Property<ObjectBoxTileLocation> latitude = 
    new Property<>(__INSTANCE, 1, 2, double.class, "latitude");

    public static final Property<ObjectBoxTileLocation> longitude = 
    new Property<>(__INSTANCE, 2, 3, double.class, "longitude");

    /**
     * The trailing arguments give a stored name, so the field accuracy is kept under the database
     * name "precision"; false marks it as not the key.
     */
    public static final Property<ObjectBoxTileLocation> accuracy = 
    new Property<>(__INSTANCE, 3, 4, float.class, "accuracy", false, "precision");

    public static final Property<ObjectBoxTileLocation> startTimestamp = 
    new Property<>(__INSTANCE, 4, 5, long.class, "startTimestamp");

    public static final Property<ObjectBoxTileLocation> endTimestamp = 
    new Property<>(__INSTANCE, 5, 6, long.class, "endTimestamp");

    public static final Property<ObjectBoxTileLocation> source = 
    new Property<>(__INSTANCE, 6, 7, int.class, "source");

    /**
     * Ordinal 7 but property id 11: the id ties this field to its stored column, while the ordinal
     * only fixes its slot in the array below.
     */
    public static final Property<ObjectBoxTileLocation> serverLastModifiedTs = 
    new Property<>(__INSTANCE, 7, 11, long.class, "serverLastModifiedTs");

    public static final Property<ObjectBoxTileLocation> clientId = 
    new Property<>(__INSTANCE, 8, 8, String.class, "clientId");

    /**
     * Kept in the store as a String; AnomalyCheckStateConverter maps it to and from
     * AnomalyCheckState.
     */
    public static final Property<ObjectBoxTileLocation> anomalyCheckState = 
    new Property<>(__INSTANCE, 9, 10, String.class, "anomalyCheckState", false, "anomalyCheckState", AnomalyCheckStateConverter.class, AnomalyCheckState.class);

    /**
     * true marks dbId as the entity's key, which __ID_PROPERTY below also points to.
     */
    public static final Property<ObjectBoxTileLocation> dbId = 
    new Property<>(__INSTANCE, 10, 9, long.class, "dbId", true, "dbId");

    /**
     * Order must follow each Property's ordinal, 0 to 10, since the ordinal is its index here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxTileLocation>[] __ALL_PROPERTIES = new Property[]{
    tileId,
    latitude,
    longitude,
    accuracy,
    startTimestamp,
    endTimestamp,
    source,
    serverLastModifiedTs,
    clientId,
    anomalyCheckState,
    dbId
    };
    public static final Property<ObjectBoxTileLocation> __ID_PROPERTY = dbId;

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
    public Class<ObjectBoxTileLocation> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ObjectBoxTileLocation>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxTileLocation> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxTileLocation> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxTileLocation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class ObjectBoxTileLocationIdGetter implements IdGetter<ObjectBoxTileLocation> {
        @Override
        public long getId(ObjectBoxTileLocation object) {
            // Reads the key through getDbId(), the field that the dbId property describes.
            return object.getDbId();
        }
    }

}
