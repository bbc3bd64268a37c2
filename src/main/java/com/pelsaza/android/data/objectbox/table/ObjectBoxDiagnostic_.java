/*
 * Describes the stored diagnostic record type to the ObjectBox store. It holds the schema ids, the
 * five stored properties with their ordinals and model ids, the cursor factory used for writes,
 * and the getter that reads the numeric key. Query code refers to the static Property fields. The
 * store calls the EntityInfo methods, and each of them returns one of these static constants.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectBoxDiagnostic". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxDiagnostic_ implements EntityInfo<ObjectBoxDiagnostic> {

    public static final String __DB_NAME = "ObjectBoxDiagnostic";

    /**
     * Identifies this type in the store's model, independent of its name.
     */
    public static final int __ENTITY_ID = 39;

    public static final String __ENTITY_NAME = "ObjectBoxDiagnostic";

    public static final Class<ObjectBoxDiagnostic> __ENTITY_CLASS = ObjectBoxDiagnostic.class;

    public static final CursorFactory<ObjectBoxDiagnostic> __CURSOR_FACTORY = new ObjectBoxDiagnosticCursor.Factory();
    
    @Internal
    static final ObjectBoxDiagnosticIdGetter __ID_GETTER = new ObjectBoxDiagnosticIdGetter();

    /**
     * Created before the properties below because each Property constructor receives it. Static
     * fields initialise in textual order, so moving this line lower would hand them null.
     */
    public final static ObjectBoxDiagnostic_ __INSTANCE = new ObjectBoxDiagnostic_();

    public final static Property<ObjectBoxDiagnostic> tileUuid = new Property<>(__INSTANCE, 0, 1, String.class, "tileUuid");

    public final static Property<ObjectBoxDiagnostic> diagnosticTimestamp = new Property<>(__INSTANCE, 1, 2, long.class, "diagnosticTimestamp");

    public final static Property<ObjectBoxDiagnostic> diagnosticData = new Property<>(__INSTANCE, 2, 3, String.class, "diagnosticData");

    /**
     * The third argument is the model property id, not ordinal + 1. Here ordinal 3 maps to id 5,
     * while the key below has ordinal 4 and id 4, so writing code must use Property.id rather than
     * position.
     */
    public final static Property<ObjectBoxDiagnostic> uploadedAlready = new Property<>(__INSTANCE, 3, 5, boolean.class, "uploadedAlready");

    public final static Property<ObjectBoxDiagnostic> id = new Property<>(__INSTANCE, 4, 4, long.class, "id", true, "id");

    /**
     * Each array position equals that property's ordinal, 0 to 4. The array is declared after the
     * fields so that no slot is read as null.
     */
    public final static Property<ObjectBoxDiagnostic>[] __ALL_PROPERTIES = new Property[]{
            tileUuid,
            diagnosticTimestamp,
            diagnosticData,
            uploadedAlready,
            id
    };

    /**
     * Makes id the key property; the getter at the end of the class reads that same field through
     * getId().
     */
    public final static Property<ObjectBoxDiagnostic> __ID_PROPERTY = id;

    @Override
    public Property<ObjectBoxDiagnostic>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxDiagnostic> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxDiagnostic> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxDiagnostic> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxDiagnostic> getEntityClass() {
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

    @Internal
    public static final class ObjectBoxDiagnosticIdGetter implements IdGetter<ObjectBoxDiagnostic> {
        @Override
        public long getId(ObjectBoxDiagnostic object) {
            return object.getId();
        }
    }

}
