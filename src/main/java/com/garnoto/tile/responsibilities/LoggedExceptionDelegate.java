/*
 * Declares a single sink that takes any Throwable for logging.
 */
package com.garnoto.tile.responsibilities;

public interface LoggedExceptionDelegate {
    void logException(Throwable tr);
}
