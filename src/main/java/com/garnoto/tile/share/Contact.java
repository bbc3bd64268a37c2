/*
 * Immutable holder for one contact's data string, read from the email column.
 */
package com.garnoto.tile.share;

public class Contact {

    public final String data;

    public Contact(String data) {
        this.data = data;
    }
}
