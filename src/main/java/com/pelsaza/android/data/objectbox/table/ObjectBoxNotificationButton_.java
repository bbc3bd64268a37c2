/*
 * Describes the ObjectBoxNotificationButton entity to the ObjectBox store. It covers eight
 * properties and two relations: a to-one link to ObjectBoxNotificationPostAction and a to-many
 * link to ObjectBoxNotification. Two properties, actionParams and buttonStyle, are stored as
 * strings through converters. The postActionToOneId property holds the target's id. The
 * RelationInfo constants tell the store how to reach each relation's field on an entity through
 * the getters they wrap. The EntityInfo methods return the shared static constants.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.NotificationButton;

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
 * Properties for entity "ObjectBoxNotificationButton". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxNotificationButton_ implements EntityInfo<ObjectBoxNotificationButton> {

    public static final String __ENTITY_NAME = "ObjectBoxNotificationButton";

    public static final String __DB_NAME = "ObjectBoxNotificationButton";

    public static final int __ENTITY_ID = 47;

    public static final Class<ObjectBoxNotificationButton> __ENTITY_CLASS = ObjectBoxNotificationButton.class;

    public static final CursorFactory<ObjectBoxNotificationButton> __CURSOR_FACTORY = new ObjectBoxNotificationButtonCursor.Factory();

    @Internal
    static final ObjectBoxNotificationButtonIdGetter __ID_GETTER = new ObjectBoxNotificationButtonIdGetter();

    /**
     * Created before the Property and RelationInfo constants, which all take it as their source
     * entity.
     */
    public final static ObjectBoxNotificationButton_ __INSTANCE = new ObjectBoxNotificationButton_();

    public final static Property<ObjectBoxNotificationButton> title = new Property<>(__INSTANCE, 0, 1, String.class, "title");

    public final static Property<ObjectBoxNotificationButton> localizedTitle = new Property<>(__INSTANCE, 1, 2, String.class, "localizedTitle");

    /**
     * The property id is 5 at position 2; ids are not in position order in this entity, and only
     * the id is sent with a value.
     */
    public final static Property<ObjectBoxNotificationButton> action = new Property<>(__INSTANCE, 2, 5, String.class, "action");

    /**
     * The column is a String; StringListConverter turns the List of strings into that string and
     * back.
     */
    public final static Property<ObjectBoxNotificationButton> actionParams = new Property<>(__INSTANCE, 3, 6, String.class, "actionParams", false, "actionParams", StringListConverter.class, List.class);

    /**
     * NotificationButtonStyleConverter maps NotificationButton.ButtonStyle to the stored string
     * and back.
     */
    public final static Property<ObjectBoxNotificationButton> buttonStyle = new Property<>(__INSTANCE, 4, 9, String.class, "buttonStyle", false, "buttonStyle", NotificationButtonStyleConverter.class, NotificationButton.ButtonStyle.class);

    public final static Property<ObjectBoxNotificationButton> index = new Property<>(__INSTANCE, 5, 11, int.class, "index");

    /**
     * This is the id property. The trailing true and name mark it, and __ID_PROPERTY points to it.
     */
    public final static Property<ObjectBoxNotificationButton> dbId = new Property<>(__INSTANCE, 6, 7, long.class, "dbId", true, "dbId");

    /**
     * Holds the id of the linked ObjectBoxNotificationPostAction. The cursor fills it from
     * postActionToOne.getTargetId(), and the relation below is built on it.
     */
    public final static Property<ObjectBoxNotificationButton> postActionToOneId = new Property<>(__INSTANCE, 7, 8, long.class, "postActionToOneId", true);

    @SuppressWarnings("unchecked")
    public final static Property<ObjectBoxNotificationButton>[] __ALL_PROPERTIES = new Property[]{
        title,
        localizedTitle,
        action,
        actionParams,
        buttonStyle,
        index,
        dbId,
        postActionToOneId
    };

    public final static Property<ObjectBoxNotificationButton> __ID_PROPERTY = dbId;

    /**
     * Binds postActionToOneId to the entity's postActionToOne field. The getter lets the library
     * reach the ToOne without reflection, both when saving and when resolving the target.
     */
    public static final RelationInfo<ObjectBoxNotificationButton, ObjectBoxNotificationPostAction> postActionToOne =
            new RelationInfo<>(__INSTANCE, ObjectBoxNotificationPostAction_.__INSTANCE, postActionToOneId, new ToOneGetter<ObjectBoxNotificationButton, ObjectBoxNotificationPostAction>() {
                @Override
                public ToOne<ObjectBoxNotificationPostAction> getToOne(ObjectBoxNotificationButton entity) {
                    return entity.postActionToOne;
                }
            });

    /**
     * Links this entity's notifications list to the buttons list on ObjectBoxNotification. Each
     * side has its own getter, and the trailing number identifies the relation.
     */
    public static final RelationInfo<ObjectBoxNotificationButton, ObjectBoxNotification> notifications =
            new RelationInfo<>(__INSTANCE, ObjectBoxNotification_.__INSTANCE,
            new ToManyGetter<ObjectBoxNotificationButton, ObjectBoxNotification>() {
                @Override
                public List<ObjectBoxNotification> getToMany(ObjectBoxNotificationButton entity) {
                    return entity.notifications;
                }
            },
            new ToManyGetter<ObjectBoxNotification, ObjectBoxNotificationButton>() {
                @Override
                public List<ObjectBoxNotificationButton> getToMany(ObjectBoxNotification entity) {
                    // This reverse getter reads the opposite side, so the store can move between a
                    // notification's buttons and a button's notifications.
                    return entity.buttons;
                }
            }, 6);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<ObjectBoxNotificationButton> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ObjectBoxNotificationButton> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxNotificationButton> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ObjectBoxNotificationButton> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ObjectBoxNotificationButton>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    public static final class ObjectBoxNotificationButtonIdGetter implements IdGetter<ObjectBoxNotificationButton> {
        @Override
        public long getId(ObjectBoxNotificationButton object) {
            // The cursor's getId uses this, so it has to return the same field that put assigns
            // through setDbId.
            return object.getDbId();
        }
    }

}
