/*
 * Describes the stored layout of ObjectBoxTileFirmware for ObjectBox: the database and entity
 * names, entity id, cursor factory, an id getter and one static Property per persisted field.
 * ObjectBoxTileFirmwareCursor reads each Property's id from here to label the values it writes,
 * queries build on the same constants, and the EntityInfo methods return the shared statics. The
 * key lives in dbId, which is both the id property and the value the id getter reads.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.TileFirmware;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxTileFirmware". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxTileFirmware_ implements EntityInfo<ObjectBoxTileFirmware> {

    public static final String __DB_NAME = "ObjectBoxTileFirmware";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "ObjectBoxTileFirmware";

    public static final Class<ObjectBoxTileFirmware> __ENTITY_CLASS = ObjectBoxTileFirmware.class;

    /**
     * Gives the store ObjectBoxTileFirmwareCursor instances, whose put() labels values with the
     * property ids declared below.
     */
    public static final CursorFactory<ObjectBoxTileFirmware> __CURSOR_FACTORY = new ObjectBoxTileFirmwareCursor.Factory();

    @Internal
    static final ObjectBoxTileFirmwareIdGetter __ID_GETTER = new ObjectBoxTileFirmwareIdGetter();

    /**
     * Declared ahead of the properties because their constructors take it and Java runs static
     * initializers in text order; placed after them, each property would receive null.
     */
    public final static ObjectBoxTileFirmware_ __INSTANCE = new ObjectBoxTileFirmware_();

    /**
     * The arguments are ordinal, property id, Java type and name; in this entity every id is one
     * more than its ordinal, from tileId at 0 and 1 up to dbId at 10 and 11.
     */
    public final static Property<ObjectBoxTileFirmware> tileId = new Property<>(__INSTANCE, 0, 1, String.class, "tileId");

    public final static Property<ObjectBoxTileFirmware> expectedFirmwareVersion = new Property<>(__INSTANCE, 1, 2, String.class, "expectedFirmwareVersion");

    public final static Property<ObjectBoxTileFirmware> expectedFirmwareImageName = new Property<>(__INSTANCE, 2, 3, String.class, "expectedFirmwareImageName");

    public final static Property<ObjectBoxTileFirmware> expectedFirmwareUrlPrefix = new Property<>(__INSTANCE, 3, 4, String.class, "expectedFirmwareUrlPrefix");

    public final static Property<ObjectBoxTileFirmware> expectedFirmwarePublishTimestamp = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "expectedFirmwarePublishTimestamp");

    public final static Property<ObjectBoxTileFirmware> expectedPpm = new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "expectedPpm");

    public final static Property<ObjectBoxTileFirmware> expectedAdvertisingInterval = new Property<>(__INSTANCE, 6, 7, Integer.TYPE, "expectedAdvertisingInterval");

    /**
     * Stored as a String through SecurityLevelConverter, while the entity exposes
     * TileFirmware.SecurityLevel.
     */
    public final static Property<ObjectBoxTileFirmware> securityLevel = new Property<>(__INSTANCE, 7, 8, String.class, "securityLevel", false, "securityLevel", SecurityLevelConverter.class, TileFirmware.SecurityLevel.class);

    public final static Property<ObjectBoxTileFirmware> expiryTimestamp = new Property<>(__INSTANCE, 8, 9, Long.TYPE, "expiryTimestamp");

    public final static Property<ObjectBoxTileFirmware> expectedTdtCmdConfig = new Property<>(__INSTANCE, 9, 10, String.class, "expectedTdtCmdConfig");

    /**
     * The true flag marks dbId as the id property; __ID_PROPERTY and the id getter both resolve to
     * it.
     */
    public final static Property<ObjectBoxTileFirmware> dbId = new Property<>(__INSTANCE, 10, 11, Long.TYPE, "dbId", true, "dbId");

    /**
     * Each property's position in this array must equal its ordinal.
     */
    public final static Property<ObjectBoxTileFirmware>[] __ALL_PROPERTIES = new Property[] {
        tileId,
        expectedFirmwareVersion,
        expectedFirmwareImageName,
        expectedFirmwareUrlPrefix,
        expectedFirmwarePublishTimestamp,
        expectedPpm,
        expectedAdvertisingInterval,
        securityLevel,
        expiryTimestamp,
        expectedTdtCmdConfig,
        dbId
    };

    public final static Property<ObjectBoxTileFirmware> __ID_PROPERTY = dbId;

    @SuppressWarnings("unchecked")
    @Override
    public Property<ObjectBoxTileFirmware>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxTileFirmware> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxTileFirmware> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxTileFirmware> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxTileFirmware> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key from getDbId(), the same field the cursor writes back after a put.
     */
    @Internal
    public static final class ObjectBoxTileFirmwareIdGetter implements IdGetter<ObjectBoxTileFirmware> {
        @Override
        public long getId(ObjectBoxTileFirmware object) {
            return object.getDbId();
        }
    }

}
