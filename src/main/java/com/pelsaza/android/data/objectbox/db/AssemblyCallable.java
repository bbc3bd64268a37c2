/*
 * Packs the arguments for one of two ObjectBoxAssemblyDb transaction bodies into a Callable, so
 * the work can be run later and its result returned. The constructor chosen fixes type: the first
 * sets 0 and stores an Assembly, a list and an ObjectBoxAssembly, while the second sets 1 and
 * stores three lists.
 */
package com.pelsaza.android.data.objectbox.db;

import com.pelsaza.android.data.objectbox.table.ObjectBoxAssembly;
import com.pelsaza.android.data.table.Assembly;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssemblyCallable implements Callable {
    // 0: save a single assembly, 1: synchronize assembly lists
    public final int type;
    public final ObjectBoxAssemblyDb assemblyDb;
    /**
     * Holds the Assembly when type is 0 and the first extra list when type is 1; call() casts it
     * according to type, so the constructor and type must stay paired or the cast throws
     * ClassCastException.
     */
    public final Object firstArg;
    public final List list;
    public final Object secondArg;

    public AssemblyCallable(ObjectBoxAssemblyDb assemblyDb, Assembly assembly, ArrayList list, ObjectBoxAssembly objectBoxAssembly) {
        this.type = 0;
        this.assemblyDb = assemblyDb;
        this.firstArg = assembly;
        this.list = list;
        this.secondArg = objectBoxAssembly;
    }

    @Override
    public final Object call() {
        int type = this.type;
        List list = this.list;
        ObjectBoxAssemblyDb assemblyDb = this.assemblyDb;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (type) {
            case 0:
                return ObjectBoxAssemblyDb.saveAssemblyInTx(assemblyDb, (Assembly) firstArg, list, (ObjectBoxAssembly) secondArg);
            default:
                // In the type 1 branch the list field goes first, ahead of the two lists held in
                // firstArg and secondArg.
                return ObjectBoxAssemblyDb.synchronizeAssembliesInTx(assemblyDb, list, (List) firstArg, (List) secondArg);
        }
    }

    public AssemblyCallable(ObjectBoxAssemblyDb assemblyDb, ArrayList list, ArrayList firstList, ArrayList secondList) {
        this.type = 1;
        this.assemblyDb = assemblyDb;
        this.list = list;
        this.firstArg = firstList;
        this.secondArg = secondList;
    }
}
