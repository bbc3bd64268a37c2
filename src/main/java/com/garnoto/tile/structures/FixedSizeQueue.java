package com.garnoto.tile.structures;

import java.util.LinkedList;

/**
 * Queue of limited size which drops its oldest element when adding to it while it's full
 */
public class FixedSizeQueue<E> {
    private LinkedList<E> items = new LinkedList<>();
    private int maxSize;

    public FixedSizeQueue(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("maxSize should be > 0");
        }
        maxSize = size;
    }

    public boolean isFull() {
        return items.size() == maxSize;
    }

    public void clear() {
        items.clear();
    }

    public void add(E element) {
        // When full, the oldest element at the head is dropped before appending, so the size never
        // exceeds maxSize.
        if (items.size() == maxSize) {
            items.pop();
        }
        items.add(element);
    }

    public E peek() {
        // Returns the oldest element, or null when the queue is empty.
        return items.peek();
    }
}
