/*
 * Describes the ObjectBoxNotification entity to ObjectBox: its names, model entity id 45, cursor
 * factory, id getter, one Property per stored value and three relations. Each Property pairs an
 * ordinal, which is its index in __ALL_PROPERTIES, with a model property id. Queries and cursors
 * read these ids from here. The EntityInfo getters only hand back the static constants. __INSTANCE
 * is created before the properties and relations because each of them is built with it as owner.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Notification;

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
 * Properties for entity "ObjectBoxNotification". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxNotification_ implements EntityInfo<ObjectBoxNotification> {

    public static final String __DB_NAME = "ObjectBoxNotification";
    public static final int __ENTITY_ID = 45;
    public static final String __ENTITY_NAME = "ObjectBoxNotification";
    public static final Class<ObjectBoxNotification> __ENTITY_CLASS = ObjectBoxNotification.class;
    public static final CursorFactory<ObjectBoxNotification> __CURSOR_FACTORY = new ObjectBoxNotificationCursor.Factory();
    @Internal
    static final ObjectBoxNotificationIdGetter __ID_GETTER = new ObjectBoxNotificationIdGetter();
    /**
     * Must be initialised before the Property and RelationInfo fields below, since static
     * initialisers run in textual order and each of those fields captures this instance as its
     * owner.
     */
    public static final ObjectBoxNotification_ __INSTANCE = new ObjectBoxNotification_();

    /**
     * The second argument is the ordinal and the third is the model property id; here they are 0
     * and 1.
     */
    public static final Property<ObjectBoxNotification> id = new Property<>(__INSTANCE, 0, 1, String.class, "id");

    public static final Property<ObjectBoxNotification> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public static final Property<ObjectBoxNotification> state = new Property<>(__INSTANCE, 2, 3, int.class, "state");

    public static final Property<ObjectBoxNotification> read = new Property<>(__INSTANCE, 3, 4, boolean.class, "read");

    public static final Property<ObjectBoxNotification> timestamp = new Property<>(__INSTANCE, 4, 5, long.class, "timestamp");

    /**
     * Ordinal 5 but model id 13, so model ids do not follow field order (localizedTitle after it
     * has id 6). NullToEmptyStringConverter turns a stored null into "" when the entity is read.
     */
    public static final Property<ObjectBoxNotification> localizedHeader = new Property<>(__INSTANCE, 5, 13, String.class, "localizedHeader", false, "localizedHeader", NullToEmptyStringConverter.class, String.class);

    public static final Property<ObjectBoxNotification> localizedTitle = new Property<>(__INSTANCE, 6, 6, String.class, "localizedTitle");

    public static final Property<ObjectBoxNotification> localizedDescription = new Property<>(__INSTANCE, 7, 7, String.class, "localizedDescription");

    public static final Property<ObjectBoxNotification> action = new Property<>(__INSTANCE, 8, 8, String.class, "action");

    /**
     * The entity field is a List, but it is stored as a single String through StringListConverter.
     */
    public static final Property<ObjectBoxNotification> actionParams = new Property<>(__INSTANCE, 9, 9, String.class, "actionParams", false, "actionParams", StringListConverter.class, List.class);

    /**
     * Notification.ButtonLayout is stored as a String via NotificationButtonLayoutConverter.
     */
    public static final Property<ObjectBoxNotification> buttonLayout = new Property<>(__INSTANCE, 10, 14, String.class, "buttonLayout", false, "buttonLayout", NotificationButtonLayoutConverter.class, Notification.ButtonLayout.class);

    /**
     * The true flag marks this as the key property; __ID_PROPERTY and
     * ObjectBoxNotificationIdGetter both resolve to dbId.
     */
    public static final Property<ObjectBoxNotification> dbId = new Property<>(__INSTANCE, 11, 10, long.class, "dbId", true, "dbId");

    /**
     * Holds the target id of the iconToOne relation defined below, which binds to this property.
     */
    public static final Property<ObjectBoxNotification> iconToOneId = new Property<>(__INSTANCE, 12, 11, long.class, "iconToOneId", true);

    public static final Property<ObjectBoxNotification> contentToOneId = new Property<>(__INSTANCE, 13, 12, long.class, "contentToOneId", true);
    /**
     * Index i must hold the property whose ordinal is i. For example, index 11 is dbId with
     * ordinal 11.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxNotification>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            state,
            read,
            timestamp,
            localizedHeader,
            localizedTitle,
            localizedDescription,
            action,
            actionParams,
            buttonLayout,
            dbId,
            iconToOneId,
            contentToOneId
    };
    public static final Property<ObjectBoxNotification> __ID_PROPERTY = dbId;
    /**
     * Links iconToOneId to ObjectBoxNotificationIcon; the getter gives ObjectBox the entity's
     * ToOne so it can read or set the target.
     */
    public static final RelationInfo<ObjectBoxNotification, ObjectBoxNotificationIcon> iconToOne = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationIcon_.__INSTANCE, iconToOneId, new ToOneGetter<ObjectBoxNotification, ObjectBoxNotificationIcon>() {
        @Override
        public ToOne<ObjectBoxNotificationIcon> getToOne(ObjectBoxNotification entity) {
            return entity.iconToOne;
        }
    });

    public static final RelationInfo<ObjectBoxNotification, ObjectBoxNotificationContent> contentToOne = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationContent_.__INSTANCE, contentToOneId, new ToOneGetter<ObjectBoxNotification, ObjectBoxNotificationContent>() {
        @Override
        public ToOne<ObjectBoxNotificationContent> getToOne(ObjectBoxNotification entity) {
            return entity.contentToOne;
        }
    });

    /**
     * To-many relation to ObjectBoxNotificationButton read from the entity's buttons list; the
     * last argument, 6, is a model relation id, numbered apart from property ids.
     */
    public static final RelationInfo<ObjectBoxNotification, ObjectBoxNotificationButton> buttons = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationButton_.__INSTANCE, new ToManyGetter<ObjectBoxNotification, ObjectBoxNotificationButton>() {
        @Override
        public List<ObjectBoxNotificationButton> getToMany(ObjectBoxNotification entity) {
            return entity.buttons;
        }
    }, 6);

    @Override
    public Property<ObjectBoxNotification>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxNotification> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ObjectBoxNotification> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<ObjectBoxNotification> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ObjectBoxNotification> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the stored dbId, so an entity that has not been put yet reports 0.
     */
    @Internal
    public static final class ObjectBoxNotificationIdGetter implements IdGetter<ObjectBoxNotification> {
        @Override
        public long getId(ObjectBoxNotification object) {
            return object.getDbId();
        }
    }
}
