/*
 * Describes the ObjectBoxProductCapabilities entity to ObjectBox. It declares one Property per
 * stored field, the dbId id property and the products to-many relation. Through EntityInfo it
 * returns the names, entity id, id getter and cursor factory. ObjectBoxProductCapabilitiesCursor
 * copies its property ids and id getter from here, and the relation ties each product's
 * productCapabilitiesToOne to this entity's products list.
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
 * Properties for entity "ObjectBoxProductCapabilities". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxProductCapabilities_ implements EntityInfo<ObjectBoxProductCapabilities> {

    /**
     * Declared first because static initialisers run in textual order, so the Property and
     * RelationInfo objects below receive a non-null instance.
     */
    public static final ObjectBoxProductCapabilities_ __INSTANCE = new ObjectBoxProductCapabilities_();

    /**
     * Arguments are the index in __ALL_PROPERTIES, the property id the cursor writes under, the
     * Java type and the name; here they are index 0 and id 1.
     */
    public static final Property<ObjectBoxProductCapabilities> disassociateUxEnabled = new Property<>(__INSTANCE, 0, 1, boolean.class, "disassociateUxEnabled");

    public static final Property<ObjectBoxProductCapabilities> canProgramSongs = new Property<>(__INSTANCE, 1, 2, boolean.class, "canProgramSongs");

    public static final Property<ObjectBoxProductCapabilities> canDoubleTap = new Property<>(__INSTANCE, 2, 3, boolean.class, "canDoubleTap");

    public static final Property<ObjectBoxProductCapabilities> replaceUxEnabled = new Property<>(__INSTANCE, 3, 4, boolean.class, "replaceUxEnabled");

    public static final Property<ObjectBoxProductCapabilities> doubleTapSuppressedByDefault = new Property<>(__INSTANCE, 4, 5, boolean.class, "doubleTapSuppressedByDefault");

    public static final Property<ObjectBoxProductCapabilities> showMedVolume = new Property<>(__INSTANCE, 5, 6, boolean.class, "showMedVolume");

    public static final Property<ObjectBoxProductCapabilities> isRingable = new Property<>(__INSTANCE, 6, 7, boolean.class, "isRingable");

    public static final Property<ObjectBoxProductCapabilities> showPowerTip = new Property<>(__INSTANCE, 7, 8, boolean.class, "showPowerTip");

    /**
     * Index 8 but id 10, breaking the index-plus-one pattern above because dbId holds id 9; the
     * cursor writes this flag under 10.
     */
    public static final Property<ObjectBoxProductCapabilities> showActivationEducationScreen = new Property<ObjectBoxProductCapabilities>(__INSTANCE, 8, 10, boolean.class, "showActivationEducationScreen");

    /**
     * true marks this as the id property, and the last argument is its database name, the same as
     * the field name.
     */
    public static final Property<ObjectBoxProductCapabilities> dbId = new Property<>(__INSTANCE, 9, 9, long.class, "dbId", true, "dbId");

    @SuppressWarnings("unchecked")
    public final static Property<ObjectBoxProductCapabilities>[] __ALL_PROPERTIES = new Property[]{
        disassociateUxEnabled,
        canProgramSongs,
        canDoubleTap,
        replaceUxEnabled,
        doubleTapSuppressedByDefault,
        showMedVolume,
        isRingable,
        showPowerTip,
        showActivationEducationScreen,
        dbId
    };

    public final static Property<ObjectBoxProductCapabilities> __ID_PROPERTY = dbId;

    /**
     * To-many relation: the products of one capabilities row are the ObjectBoxProduct rows whose
     * productCapabilitiesToOneId refers to it. The two getters reach the list on this side and the
     * ToOne on the product side.
     */
    public static final RelationInfo<ObjectBoxProductCapabilities, ObjectBoxProduct> products = new RelationInfo<>(__INSTANCE,
        ObjectBoxProduct_.__INSTANCE,
        new ToManyGetter<ObjectBoxProductCapabilities>() {
            @Override
            public List<ObjectBoxProduct> getToMany(ObjectBoxProductCapabilities entity) {
                // The same list the cursor passes to checkApplyToManyToDb during put.
                return entity.products;
            }
        },
        ObjectBoxProduct_.productCapabilitiesToOneId, new ToOneGetter<ObjectBoxProduct>() {
            @Override
            public ToOne<ObjectBoxProductCapabilities> getToOne(ObjectBoxProduct entity) {
                return entity.productCapabilitiesToOne;
            }
        });

    /**
     * This and the getters below return static fields declared at the end of the class; they are
     * read at call time, after class initialisation has assigned them.
     */
    @Override
    public Property<ObjectBoxProductCapabilities>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxProductCapabilities> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxProductCapabilities> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxProductCapabilities> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxProductCapabilities> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class ObjectBoxProductCapabilitiesIdGetter implements IdGetter<ObjectBoxProductCapabilities> {
        @Override
        public long getId(ObjectBoxProductCapabilities object) {
            // Uses dbId, the same field named as __ID_PROPERTY.
            return object.getDbId();
        }
    }

    public static final String __DB_NAME = "ObjectBoxProductCapabilities";

    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "ObjectBoxProductCapabilities";

    public static final Class<ObjectBoxProductCapabilities> __ENTITY_CLASS = ObjectBoxProductCapabilities.class;

    /**
     * Returned by getCursorFactory; creates an ObjectBoxProductCapabilitiesCursor for each
     * transaction and raw cursor handed to it.
     */
    public static final CursorFactory<ObjectBoxProductCapabilities> __CURSOR_FACTORY = new ObjectBoxProductCapabilitiesCursor.Factory();

    @Internal
    public static final ObjectBoxProductCapabilitiesIdGetter __ID_GETTER = new ObjectBoxProductCapabilitiesIdGetter();
}
