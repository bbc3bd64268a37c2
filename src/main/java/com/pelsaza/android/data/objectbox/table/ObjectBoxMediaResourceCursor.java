/*
 * Saves ObjectBoxMediaResource entities inside a transaction. put reads uuid and
 * lastModifiedTimestamp, passes them to the inherited collect313311 call on the native cursor,
 * writes the returned id back to the entity, attaches the BoxStore, and then saves pending changes
 * in each to-many list. The id steps must run before the list step, because a link row needs both
 * ends' ids. Factory builds one cursor for each transaction handle.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class ObjectBoxMediaResourceCursor extends Cursor<ObjectBoxMediaResource> {
    private static final ObjectBoxMediaResource_.ObjectBoxMediaResourceIdGetter ID_GETTER = ObjectBoxMediaResource_.__ID_GETTER;

    /**
     * Property ids taken from ObjectBoxMediaResource_, used as the keys in the collect call.
     */
    private static final int __ID_uuid = ObjectBoxMediaResource_.uuid.id;
    private static final int __ID_lastModifiedTimestamp = ObjectBoxMediaResource_.lastModifiedTimestamp.id;


    public ObjectBoxMediaResourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxMediaResource_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ObjectBoxMediaResource entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public final long put(ObjectBoxMediaResource entity) {
        String uuid = entity.getUuid();
        // A null uuid passes property id 0 with a null value, so no uuid value is written.
        int __id1 = uuid != null ? __ID_uuid : 0;

        // The timestamp is a primitive long, so it is passed with its property id every time, 0
        // included.
        long lastModifiedTimestamp = entity.getLastModifiedTimestamp();

        // Arguments are the native cursor, the entity's current dbId, a flag, then id and value
        // pairs for the string slots followed by numeric slots; every unused slot is 0 or null.
        // The call returns the id the store used for the row.
        long __assignedId = collect313311(cursor, entity.getDbId(), 3, __id1, uuid, 0, null, 0, null, 0, null, __ID_lastModifiedTimestamp, lastModifiedTimestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0);
        // Writing the id back lets a later put update the same row rather than insert a new one,
        // and gives the to-many steps below a valid source id.
        entity.setDbId(__assignedId);

        // Gives the entity the store reference, so its ToMany lists can load and save through that
        // store.
        this.attachEntity(entity);

        // Apply changes to ToMany(s) to make sure related entities have IDs
        checkApplyToManyToDb(entity.assets, ObjectBoxMediaAsset.class);
        // Each checkApplyToManyToDb call saves pending changes to one list, using the target class
        // named beside it; eleven of the lists point to ObjectBoxPortfolioResources.
        checkApplyToManyToDb(entity.archetypeIcons, ObjectBoxArchetype.class);
        checkApplyToManyToDb(entity.brandIcons, ObjectBoxBrand.class);
        checkApplyToManyToDb(entity.activationInstructionImages, ObjectBoxActivationInstruction.class);
        checkApplyToManyToDb(entity.ringtoneShadowImages, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.ringtoneSaveSuccessImages, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.photos, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.icons, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.activationImages, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.listedIcons, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.activationPhotos, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.backgroundDetailImages, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.userAuthorizationImages, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.fullProductPhotos, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.postActivationReverseRingPhotoAssets, ObjectBoxPortfolioResources.class);
        checkApplyToManyToDb(entity.notificationIcons, ObjectBoxNotificationIcon.class);
        checkApplyToManyToDb(entity.notificationContentData, ObjectBoxNotificationContentData.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxMediaResource entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * createCursor wraps the given transaction and native cursor handle in a new
     * ObjectBoxMediaResourceCursor.
     */
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxMediaResource> {
        @Override
        public Cursor<ObjectBoxMediaResource> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ObjectBoxMediaResourceCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
