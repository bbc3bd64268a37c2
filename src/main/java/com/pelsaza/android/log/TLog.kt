package com.pelsaza.android.log

import timber.log.Timber

/**
 * The app's static log facade: every call takes a tag and a message and hands them to Timber under
 * that tag, so whatever trees the app plants (logcat, incident report) receive them. The short
 * names (b, c, d, e, f, i, j) and the long ones are kept side by side because callers use both.
 */
object TLog {

    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
        Timber.tag(tag ?: "").v(msg)
    }

    @JvmStatic
    fun trace(tag: String?, msg: String?) {
        verbose(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        Timber.tag(tag ?: "").d(msg)
    }

    @JvmStatic
    fun logDebug(tag: String?, msg: String?) {
        debug(tag, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        debug(tag, msg)
    }

    @JvmStatic
    fun b(tag: String?, msg: String?) {
        debug(tag, msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Timber.tag(tag ?: "").i(msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun c(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun f(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun j(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun notice(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun record(tag: String?, msg: String?) {
        info(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        Timber.tag(tag ?: "").w(msg)
    }

    @JvmStatic
    fun warning(tag: String?, msg: String?) {
        warn(tag, msg)
    }

    @JvmStatic
    fun logWarning(tag: String?, msg: String?) {
        warn(tag, msg)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Timber.tag(tag ?: "").e(msg)
    }
}
