/*
 * Writes ObjectBoxSubscriptionFeature objects into the store. put turns the SubscriptionTier into
 * its string form with SubscriptionTierConverter, writes it in one collect call, sets the returned
 * id on the entity and ties the entity to the store. Only then does it apply pending changes to
 * the coverage-level to-many, which needs the feature's id.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.SubscriptionTier;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ObjectBoxSubscriptionFeature".
 */
@SuppressWarnings("unused")
public final class ObjectBoxSubscriptionFeatureCursor extends Cursor<ObjectBoxSubscriptionFeature> {
    private static final ObjectBoxSubscriptionFeature_.ObjectBoxSubscriptionFeatureIdGetter ID_GETTER = ObjectBoxSubscriptionFeature_.__ID_GETTER;

    private final static int __ID_tier = ObjectBoxSubscriptionFeature_.tier.id;

    public ObjectBoxSubscriptionFeatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxSubscriptionFeature_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ObjectBoxSubscriptionFeature entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * One converter per cursor, reused for every put.
     */
    private final SubscriptionTierConverter tierConverter = new SubscriptionTierConverter();

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ObjectBoxSubscriptionFeature entity) {
        SubscriptionTier tier = entity.getTier();
        // A null tier gets property id 0, which skips the column and keeps the converter from
        // being called with null.
        int tierId = tier != null ? __ID_tier : 0;
        String tier2 = tierId != 0 ? tierConverter.convertToDatabaseValue(tier) : null;

        // The tier string is the only value and every other slot has id 0; getDbId is the key, so
        // a feature already stored is updated in place.
        long __assignedId = collect313311(cursor, entity.getDbId(),
                3, tierId, tier2, 0, null, 0, null, 0,
                null, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0.0f,
                0, 0.0);
        entity.setDbId(__assignedId);

        attachEntity(entity);
        // Runs after setDbId because the relation links are keyed by this feature's id;
        // ObjectBoxCoverageLevel is the target class those links are stored for.
        checkApplyToManyToDb(entity.getCoverageLevels(), ObjectBoxCoverageLevel.class);
        return __assignedId;
    }

    private void attachEntity(ObjectBoxSubscriptionFeature entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxSubscriptionFeature> {
        @Override
        public Cursor<ObjectBoxSubscriptionFeature> createCursor(Transaction tx, long cursor,
                                                                 BoxStore boxStore) {
            return new ObjectBoxSubscriptionFeatureCursor(tx, cursor, boxStore);
        }
    }
}
