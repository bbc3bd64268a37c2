/*
 * Parsed exactly like an AuthTransaction; only the type differs.
 */
package com.garnoto.tile.toa;

public class AssociateTransaction extends AuthTransaction {
    public AssociateTransaction(byte[] bytes) {
        super(bytes);
    }
}
