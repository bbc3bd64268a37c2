/*
 * Defers one of two ObjectBoxUserNodeRelationDb companion operations on the stored set: type 0
 * synchronizes user-node relations, and any other type saves the relations.
 */
package com.pelsaza.android.data.objectbox.db;

import java.util.Set;

public final class UserNodeRelationRunnable implements Runnable {
    public final int type;
    public final ObjectBoxUserNodeRelationDb relationDb;
    public final Set set;

    public UserNodeRelationRunnable(ObjectBoxUserNodeRelationDb relationDb, Set set, int type) {
        this.type = type;
        this.relationDb = relationDb;
        this.set = set;
    }

    @Override
    public final void run() {
        // Any type other than 0 takes the save branch, so only 0 selects synchronization.
        switch (type) {
            case 0:
                ObjectBoxUserNodeRelationDb.Companion.runSynchronizeUserNodeRelations(relationDb, set);
                return;
            default:
                ObjectBoxUserNodeRelationDb.Companion.runSaveRelations(relationDb, set);
                return;
        }
    }
}
