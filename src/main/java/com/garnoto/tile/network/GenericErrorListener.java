/*
 * Base callback with a single no-argument error hook, which the other call listeners extend.
 */
package com.garnoto.tile.network;

public interface GenericErrorListener {

  void onError();
}
