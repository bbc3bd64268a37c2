package com.garnoto.tile.utils;

/**
 * A listener for values of type T. share/EmbeddedListenerAdapter holds its row-removal listener
 * as a Listener&lt;Integer&gt; (an app.callbacks.MultiCallbackAdapter); no caller shows a method
 * of it, so it declares none.
 */
public interface Listener<T> {
}
