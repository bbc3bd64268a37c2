/*
 * Holds a LinkedList together with a positive maximum size; the constructor rejects a maxSize of
 * zero or less with IllegalArgumentException.
 */
package com.garnoto.tile.restartblestack;

import java.util.LinkedList;

/**
 * Queue with constant maximum size.
 */
public class FixedSizeQueue<E> {
    public final LinkedList<E> queue = new LinkedList<>();
    public final int maxSize;

    public FixedSizeQueue(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize should be > 0");
        }

        this.maxSize = maxSize;
    }

}
