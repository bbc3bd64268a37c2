/*
 * Describes the ObjectBoxNotificationContent entity to ObjectBox: eight properties, two of them
 * converted, the id property dbId and two relations. dataToOne points to an
 * ObjectBoxNotificationContentData row. ObjectBoxNotificationContentData_.contents describes the
 * same link from the other side, backed by the dataToOneId column declared here. notifications is
 * a backlink from ObjectBoxNotification rows whose contentToOneId holds this entity's id.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.NullToEmptyStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "ObjectBoxNotificationContent". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxNotificationContent_ implements EntityInfo<ObjectBoxNotificationContent> {

    public static final String __DB_NAME = "ObjectBoxNotificationContent";

    /**
     * getEntityId returns this as a separate literal, so the two must change together.
     */
    public static final int __ENTITY_ID = 44;

    public static final String __ENTITY_NAME = "ObjectBoxNotificationContent";

    public static final Class<ObjectBoxNotificationContent> __ENTITY_CLASS = ObjectBoxNotificationContent.class;

    public static final ObjectBoxNotificationContent_ __INSTANCE = new ObjectBoxNotificationContent_();

    /**
     * dbId and dataToOneId have ordinals 6 and 7 but are declared before the string properties.
     * Static fields initialize in textual order, so dataToOneId must already be set when dataToOne
     * is built just below.
     */
    public static final Property<ObjectBoxNotificationContent> dbId = new Property<>(__INSTANCE, 6, 6, long.class, "dbId", true, "dbId");

    /**
     * Stores the id of the linked ObjectBoxNotificationContentData row, and that entity's contents
     * list is found by matching this column.
     */
    public static final Property<ObjectBoxNotificationContent> dataToOneId = new Property<>(__INSTANCE, 7, 7, long.class, "dataToOneId", true);

    public static final RelationInfo<ObjectBoxNotificationContent, ObjectBoxNotificationContentData> dataToOne = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationContentData_.__INSTANCE, dataToOneId, new ToOneGetter<ObjectBoxNotificationContent, ObjectBoxNotificationContentData>() {
        @Override
        public ToOne<ObjectBoxNotificationContentData> getToOne(ObjectBoxNotificationContent entity) {
            return entity.dataToOne;
        }
    });

    /**
     * Backlink: this list holds ObjectBoxNotification rows whose contentToOneId equals this
     * entity's id, and the second getter reaches each notification's contentToOne.
     */
    public static final RelationInfo<ObjectBoxNotificationContent, ObjectBoxNotification> notifications = new RelationInfo<>(__INSTANCE, ObjectBoxNotification_.__INSTANCE, new ToManyGetter<ObjectBoxNotificationContent, ObjectBoxNotification>() {
        @Override
        public List<ObjectBoxNotification> getToMany(ObjectBoxNotificationContent entity) {
            return entity.notifications;
        }
    }, ObjectBoxNotification_.contentToOneId, new ToOneGetter<ObjectBoxNotification, ObjectBoxNotificationContent>() {
        @Override
        public ToOne<ObjectBoxNotificationContent> getToOne(ObjectBoxNotification entity) {
            return entity.contentToOne;
        }
    });

    /**
     * Ordinals run 0 to 5 across the string properties, while the property ids do not follow them:
     * localizedBadge has ordinal 2 but id 8.
     */
    public static final Property<ObjectBoxNotificationContent> localizedTitle = new Property<>(__INSTANCE, 0, 1, String.class, "localizedTitle");

    public static final Property<ObjectBoxNotificationContent> localizedDescription = new Property<>(__INSTANCE, 1, 2, String.class, "localizedDescription");

    /**
     * The value passes through NullToEmptyStringConverter. String.class is the stored type, and
     * the last argument is the type of the entity field.
     */
    public static final Property<ObjectBoxNotificationContent> localizedBadge = new Property<>(__INSTANCE, 2, 8, String.class, "localizedBadge", false, "localizedBadge", NullToEmptyStringConverter.class, String.class);

    public static final Property<ObjectBoxNotificationContent> category = new Property<>(__INSTANCE, 3, 3, String.class, "category");

    public static final Property<ObjectBoxNotificationContent> action = new Property<>(__INSTANCE, 4, 4, String.class, "action");

    /**
     * The entity holds a List, which StringListConverter turns into the stored String.
     */
    public static final Property<ObjectBoxNotificationContent> actionParams = new Property<>(__INSTANCE, 5, 5, String.class, "actionParams", false, "actionParams", StringListConverter.class, List.class);

    /**
     * The array is ordered by ordinal 0 to 7, not by declaration order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxNotificationContent>[] __ALL_PROPERTIES = new Property[]{
            localizedTitle,
            localizedDescription,
            localizedBadge,
            category,
            action,
            actionParams,
            dbId,
            dataToOneId
    };

    public static final Property<ObjectBoxNotificationContent> __ID_PROPERTY = dbId;

    public static final CursorFactory<ObjectBoxNotificationContent> __CURSOR_FACTORY = new ObjectBoxNotificationContentCursor.Factory();

    /**
     * Reads getDbId, and the cursor for this entity gets ids through it.
     */
    @Internal
    static final ObjectBoxNotificationContentIdGetter __ID_GETTER = new ObjectBoxNotificationContentIdGetter();

    @Override
    public Property<ObjectBoxNotificationContent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        return "ObjectBoxNotificationContent";
    }

    @Override
    public Class<ObjectBoxNotificationContent> getEntityClass() {
        return ObjectBoxNotificationContent.class;
    }

    @Override
    public String getDbName() {
        return "ObjectBoxNotificationContent";
    }

    /**
     * Must stay equal to __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 44;
    }

    @Internal
    @Override
    public CursorFactory<ObjectBoxNotificationContent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxNotificationContent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ObjectBoxNotificationContent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class ObjectBoxNotificationContentIdGetter implements IdGetter<ObjectBoxNotificationContent> {
        @Override
        public long getId(ObjectBoxNotificationContent object) {
            return object.getDbId();
        }
    }
}
