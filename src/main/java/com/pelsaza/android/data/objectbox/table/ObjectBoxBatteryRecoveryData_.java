/*
 * Describes ObjectBoxBatteryRecoveryData to the store. It lists five columns with ordinals 0 to 4
 * and property ids 1 to 5, names dbId as the id property, and supplies the cursor factory and id
 * getter. The cursor takes each column's property id from the Property fields here when it writes.
 * For state and event, the String column type is paired with the converter class and the enum
 * class it maps to.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.BatteryRecoveryData;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxBatteryRecoveryData" (entity id 48). state and event are String
 * columns mapped through their converters.
 */
public final class ObjectBoxBatteryRecoveryData_ implements EntityInfo<ObjectBoxBatteryRecoveryData> {

    public static final String __DB_NAME = "ObjectBoxBatteryRecoveryData";

    public static final int __ENTITY_ID = 48;

    public static final String __ENTITY_NAME = "ObjectBoxBatteryRecoveryData";

    public static final Class<ObjectBoxBatteryRecoveryData> __ENTITY_CLASS = ObjectBoxBatteryRecoveryData.class;

    public static final CursorFactory<ObjectBoxBatteryRecoveryData> __CURSOR_FACTORY = new ObjectBoxBatteryRecoveryDataCursor.Factory();

    @Internal
    static final ObjectBoxBatteryRecoveryDataIdGetter __ID_GETTER = new ObjectBoxBatteryRecoveryDataIdGetter();

    /**
     * Declared before every Property below, since each one takes __INSTANCE during static
     * initialization.
     */
    public final static ObjectBoxBatteryRecoveryData_ __INSTANCE = new ObjectBoxBatteryRecoveryData_();

    /**
     * Ordinal 0, property id 1. The cursor writes nodeId under this id.
     */
    public final static Property<ObjectBoxBatteryRecoveryData> nodeId = new Property<>(__INSTANCE, 0, 1, String.class, "nodeId");

    /**
     * The stored type is String. The converter and BatteryRecoveryData.State are recorded so the
     * stored value maps back to the enum.
     */
    public final static Property<ObjectBoxBatteryRecoveryData> state =
        new Property<>(__INSTANCE, 1, 2, String.class, "state", false, "state", BatteryRecoveryStateConverter.class, BatteryRecoveryData.State.class);

    public final static Property<ObjectBoxBatteryRecoveryData> event =
        new Property<>(__INSTANCE, 2, 3, String.class, "event", false, "event", BatteryRecoveryEventConverter.class, BatteryRecoveryData.Event.class);

    public final static Property<ObjectBoxBatteryRecoveryData> timestamp = new Property<>(__INSTANCE, 3, 4, long.class, "timestamp");

    /**
     * Listed last, so the id column has ordinal 4.
     */
    public final static Property<ObjectBoxBatteryRecoveryData> dbId = new Property<>(__INSTANCE, 4, 5, long.class, "dbId", true, "dbId");

    /**
     * Array order matches ordinals 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ObjectBoxBatteryRecoveryData>[] __ALL_PROPERTIES = new Property[]{
            nodeId,
            state,
            event,
            timestamp,
            dbId
    };

    public final static Property<ObjectBoxBatteryRecoveryData> __ID_PROPERTY = dbId;

    @Override
    public Property<ObjectBoxBatteryRecoveryData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxBatteryRecoveryData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxBatteryRecoveryData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxBatteryRecoveryData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxBatteryRecoveryData> getEntityClass() {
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
     * Maps an entity to its dbId, which is 0 until the first put assigns one.
     */
    @Internal
    public static final class ObjectBoxBatteryRecoveryDataIdGetter implements IdGetter<ObjectBoxBatteryRecoveryData> {
        @Override
        public long getId(ObjectBoxBatteryRecoveryData object) {
            return object.getDbId();
        }
    }

}
