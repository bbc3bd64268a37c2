/*
 * A Timber debug tree that tags entries with the caller's full class name and prefixes each
 * message with the thread name; it allows no priority, so subclasses override isLoggable.
 */
package com.garnoto.tile.logs

import timber.log.Timber

open class LogcatTree : Timber.DebugTree() {

    override fun isLoggable(priority: Int): Boolean = false

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, withThreadName(message), t)
    }

    final override fun createStackElementTag(element: StackTraceElement): String {
        return element.className
    }

    companion object {

        @JvmStatic
        fun withThreadName(message: String): String {
            // On the main thread, "ready" becomes "(TNAME=main) ready".
            return "(TNAME=${Thread.currentThread().name}) $message"
        }
    }
}
