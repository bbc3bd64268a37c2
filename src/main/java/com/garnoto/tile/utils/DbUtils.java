/*
 * Applies a batch to tile data. Every element of the first set is created or updated, and only
 * then is every element of the delete set deleted, so an element in both sets is deleted after
 * being written.
 */
package com.garnoto.tile.utils;

import com.pelsaza.android.data.BaseTileData;

import java.util.HashSet;
import java.util.Set;

public class DbUtils {

    public static <E, K extends BaseTileData<E>> void applyChanges(Set<E> batchCreateOrUpdate,
                                                                   K tileData,
                                                                   Set<E> batchDelete) {
        // Because the loop runs over a copy, changes to the caller's set while it runs do not
        // disturb the iteration.
        Set<E> createOrUpdates = new HashSet<>(batchCreateOrUpdate);
        for (E toCreate : createOrUpdates) {
            tileData.createOrUpdate(toCreate);
        }

        Set<E> deletes = new HashSet<>(batchDelete);
        for (E toDelete : deletes) {
            tileData.delete(toDelete);
        }
    }
}
