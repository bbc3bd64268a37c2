/*
 * Class with no members; PrivateIdFactory takes an instance as a constructor argument.
 */
package com.garnoto.tile.privatetileid

class PrivateIdV0 {

}
