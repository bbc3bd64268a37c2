// Stand-in for com.google.android.filament.EntityManager (Filament, not served by Maven Central):
// hands out entity ids (ints from 1 up).
package com.google.android.filament;

import java.util.concurrent.atomic.AtomicInteger;

public class EntityManager {
    private static final EntityManager instance = new EntityManager();

    private final AtomicInteger lastEntity = new AtomicInteger();

    public static EntityManager get() {
        return instance;
    }

    public int create() {
        return lastEntity.incrementAndGet();
    }
}
