/*
 * Describes the ObjectBoxNotificationContentData entity to ObjectBox: its names, entity id, five
 * stored properties, id property and two relations. The cursor reads native property ids from the
 * Property constants, and queries can use the same constants. The store uses the cursor factory
 * and id getter to create cursors and read ids. contents is the reverse side of
 * ObjectBoxNotificationContent.dataToOne, so that list is backed by the other entity's dataToOneId
 * column.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "ObjectBoxNotificationContentData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxNotificationContentData_ implements EntityInfo<ObjectBoxNotificationContentData> {

    public static final String __DB_NAME = "ObjectBoxNotificationContentData";

    /**
     * getEntityId returns this value as a separate literal, so the two must change together.
     */
    public static final int __ENTITY_ID = 42;

    public static final String __ENTITY_NAME = "ObjectBoxNotificationContentData";

    public static final Class<ObjectBoxNotificationContentData> __ENTITY_CLASS = ObjectBoxNotificationContentData.class;

    public static final ObjectBoxNotificationContentData_ __INSTANCE = new ObjectBoxNotificationContentData_();

    /**
     * The arguments are the entity, the ordinal (0 to 4 here) and the property id that the
     * cursor's __ID_ constants read, followed by the type and the name.
     */
    public static final Property<ObjectBoxNotificationContentData> latitude = new Property<>(__INSTANCE, 0, 6, double.class, "latitude");

    public static final Property<ObjectBoxNotificationContentData> longitude = new Property<>(__INSTANCE, 1, 7, double.class, "longitude");

    public static final Property<ObjectBoxNotificationContentData> accuracy = new Property<>(__INSTANCE, 2, 8, float.class, "accuracy");

    /**
     * This is the id column, also exposed as __ID_PROPERTY, and the id getter reads it through
     * getDbId.
     */
    public static final Property<ObjectBoxNotificationContentData> dbId = new Property<>(__INSTANCE, 3, 4, long.class, "dbId", true, "dbId");

    /**
     * Holds the media target's id, which the cursor fills from mediaToOne.getTargetId() rather
     * than from an entity field.
     */
    public static final Property<ObjectBoxNotificationContentData> mediaToOneId = new Property<>(__INSTANCE, 4, 5, long.class, "mediaToOneId", true);

    /**
     * Links this entity to ObjectBoxMediaResource through mediaToOneId, and the getter hands the
     * library the entity's own ToOne.
     */
    public static final RelationInfo<ObjectBoxNotificationContentData, ObjectBoxMediaResource> mediaToOne = new RelationInfo<>(__INSTANCE, ObjectBoxMediaResource_.__INSTANCE, mediaToOneId, new ToOneGetter<ObjectBoxNotificationContentData, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxNotificationContentData entity) {
            return entity.mediaToOne;
        }
    });

    /**
     * Backlink: the list holds ObjectBoxNotificationContent rows whose dataToOneId equals this
     * entity's id. The second getter lets the library reach each content's dataToOne when the list
     * is changed.
     */
    public static final RelationInfo<ObjectBoxNotificationContentData, ObjectBoxNotificationContent> contents = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationContent_.__INSTANCE, new ToManyGetter<ObjectBoxNotificationContentData, ObjectBoxNotificationContent>() {
        @Override
        public List<ObjectBoxNotificationContent> getToMany(ObjectBoxNotificationContentData entity) {
            return entity.contents;
        }
    }, ObjectBoxNotificationContent_.dataToOneId, new ToOneGetter<ObjectBoxNotificationContent, ObjectBoxNotificationContentData>() {
        @Override
        public ToOne<ObjectBoxNotificationContentData> getToOne(ObjectBoxNotificationContent entity) {
            return entity.dataToOne;
        }
    });

    /**
     * The array is ordered by ordinal, 0 through 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxNotificationContentData>[] __ALL_PROPERTIES = new Property[]{
            latitude,
            longitude,
            accuracy,
            dbId,
            mediaToOneId
    };

    public static final Property<ObjectBoxNotificationContentData> __ID_PROPERTY = dbId;

    public static final CursorFactory<ObjectBoxNotificationContentData> __CURSOR_FACTORY = new ObjectBoxNotificationContentDataCursor.Factory();

    /**
     * The cursor's getId delegates to this getter, which reads getDbId.
     */
    @Internal
    static final ObjectBoxNotificationContentDataIdGetter __ID_GETTER = new ObjectBoxNotificationContentDataIdGetter();

    @Override
    public Property<ObjectBoxNotificationContentData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        return "ObjectBoxNotificationContentData";
    }

    @Override
    public Class<ObjectBoxNotificationContentData> getEntityClass() {
        return ObjectBoxNotificationContentData.class;
    }

    @Override
    public String getDbName() {
        return "ObjectBoxNotificationContentData";
    }

    /**
     * Must stay equal to __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 42;
    }

    @Internal
    @Override
    public CursorFactory<ObjectBoxNotificationContentData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxNotificationContentData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ObjectBoxNotificationContentData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class ObjectBoxNotificationContentDataIdGetter implements IdGetter<ObjectBoxNotificationContentData> {
        @Override
        public long getId(ObjectBoxNotificationContentData object) {
            return object.getDbId();
        }
    }
}
