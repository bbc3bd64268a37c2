/*
 * Describes the ObjectBoxActivationInstruction entity to ObjectBox, giving its names, model id,
 * properties, key, cursor factory and relations. ObjectBoxActivationInstructionCursor reads its
 * property ids and id getter from the static fields here, and the store reaches that cursor
 * through getCursorFactory. The static fields depend on each other, so their declaration order
 * matters: __INSTANCE must be set before any Property or RelationInfo that takes it.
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

public final class ObjectBoxActivationInstruction_ implements EntityInfo<ObjectBoxActivationInstruction> {
    // <editor-fold desc="Entity data">

    public static final String __DB_NAME = "ObjectBoxActivationInstruction";

    /**
     * Must match the value getEntityId returns.
     */
    public static final int __ENTITY_ID = 30;

    public static final String __ENTITY_NAME = __DB_NAME;

    public static final Class<ObjectBoxActivationInstruction> __ENTITY_CLASS = ObjectBoxActivationInstruction.class;

    public static final CursorFactory<ObjectBoxActivationInstruction> __CURSOR_FACTORY = new ObjectBoxActivationInstructionCursor.Factory();

    @Internal
    static final ObjectBoxActivationInstructionIdGetter __ID_GETTER = new ObjectBoxActivationInstructionIdGetter();

    /**
     * Declared before the properties below because static initializers run in order; moving it
     * lower would hand them a null entity.
     */
    public static final ObjectBoxActivationInstruction_ __INSTANCE =  new ObjectBoxActivationInstruction_();

    /**
     * The second number is the ordinal, equal to the position in __ALL_PROPERTIES, and the third
     * is the property id the cursor uses; they can differ, e.g. order has ordinal 2 and id 6.
     */
    public static final Property<ObjectBoxActivationInstruction> instruction =  new Property<ObjectBoxActivationInstruction>(__INSTANCE,  0, 1, String.class, "instruction");

    public static final Property<ObjectBoxActivationInstruction> link =  new Property<ObjectBoxActivationInstruction>(__INSTANCE,  1, 2, String.class, "link");

    public static final Property<ObjectBoxActivationInstruction> order = new Property<ObjectBoxActivationInstruction>(__INSTANCE,  2, 6, Integer.TYPE, "order");

    /**
     * Primary key; __ID_PROPERTY and the id getter both point at it.
     */
    public static final Property<ObjectBoxActivationInstruction> dbId = new Property<ObjectBoxActivationInstruction>(__INSTANCE,  3, 4, Long.TYPE, "dbId", true, "dbId");

    /**
     * Holds the image target's id for the imageToOne relation; the cursor fills it from
     * imageToOne.getTargetId().
     */
    public static final Property<ObjectBoxActivationInstruction> imageToOneId = new Property<ObjectBoxActivationInstruction>(__INSTANCE,  4, 5, Long.TYPE, "imageToOneId", true);

    public static final Property<ObjectBoxActivationInstruction> [] __ALL_PROPERTIES = new Property[] {
            instruction,
            link,
            order,
            dbId,
            imageToOneId
    };

    /**
     * Must follow the declaration of dbId, or it would capture null.
     */
    public static final Property<ObjectBoxActivationInstruction> __ID_PROPERTY = dbId;

    /**
     * To-one link to an ObjectBoxMediaResource, stored in imageToOneId; the getter hands the
     * library the entity's ToOne field.
     */
    public static final RelationInfo<ObjectBoxActivationInstruction, ObjectBoxMediaResource> imageToOne =  new RelationInfo<ObjectBoxActivationInstruction, ObjectBoxMediaResource>(__INSTANCE, ObjectBoxMediaResource_.__INSTANCE, imageToOneId, new ToOneGetter<ObjectBoxActivationInstruction, ObjectBoxMediaResource>() {
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxActivationInstruction entity) {
                    return entity.imageToOne;
                }
            });

    /**
     * Pairs this entity's preActivationInstructions list with the product group's list of the same
     * name; both getters are given so the link can be read from either side, and the last argument
     * selects the relation in the model.
     */
    public static final RelationInfo<ObjectBoxActivationInstruction, ObjectBoxProductGroup> preActivationInstructions =  new RelationInfo<ObjectBoxActivationInstruction, ObjectBoxProductGroup>(__INSTANCE, ObjectBoxProductGroup_.__INSTANCE, new ToManyGetter<ObjectBoxActivationInstruction, ObjectBoxProductGroup>() {
                public List<ObjectBoxProductGroup> getToMany(ObjectBoxActivationInstruction entity) {
                    return entity.getPreActivationInstructions();
                }
            }, new ToManyGetter<ObjectBoxProductGroup, ObjectBoxActivationInstruction>() {
                public List<ObjectBoxActivationInstruction> getToMany(ObjectBoxProductGroup entity) {
                    return entity.getPreActivationInstructions();
                }
            }, 3);

    /**
     * Same shape as preActivationInstructions, for the troubleshootTips lists, with its own
     * relation number.
     */
    public static final RelationInfo<ObjectBoxActivationInstruction, ObjectBoxProductGroup> troubleshootTips =  new RelationInfo<ObjectBoxActivationInstruction, ObjectBoxProductGroup>(__INSTANCE, ObjectBoxProductGroup_.__INSTANCE, new ToManyGetter<ObjectBoxActivationInstruction, ObjectBoxProductGroup>() {
                public List<ObjectBoxProductGroup> getToMany(ObjectBoxActivationInstruction entity) {
                    return entity.getTroubleshootTips();
                }
            }, new ToManyGetter<ObjectBoxProductGroup, ObjectBoxActivationInstruction>() {
                public List<ObjectBoxActivationInstruction> getToMany(ObjectBoxProductGroup entity) {
                    return entity.getTroubleshootTips();
                }
            }, 4);

    // </editor-fold>

    @Override
    public Property<ObjectBoxActivationInstruction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxActivationInstruction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxActivationInstruction> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxActivationInstruction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class ObjectBoxActivationInstructionIdGetter implements IdGetter<ObjectBoxActivationInstruction> {
        @Override
        public long getId(ObjectBoxActivationInstruction object) {
            // The id is dbId, the same value the cursor writes back after a put.
            return object.getDbId();
        }
    }

    @Override
    public String getDbName() {
        // Repeats __DB_NAME; keep both in step.
        return "ObjectBoxActivationInstruction";
    }

    @Override
    public Class<ObjectBoxActivationInstruction> getEntityClass() {
        return ObjectBoxActivationInstruction.class;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID; keep both in step.
        return 30;
    }

    @Override
    public String getEntityName() {
        return "ObjectBoxActivationInstruction";
    }
}
