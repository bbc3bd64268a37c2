/*
 * Declares one hook through which an object accepts a given Visitor.
 */
package com.garnoto.tile.keysmartalert.visitor;

public interface Visitable {
     void accept(Visitor visitor);
}
