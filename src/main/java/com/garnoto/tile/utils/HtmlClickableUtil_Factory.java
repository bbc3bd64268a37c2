/*
 * Creates a fresh HtmlClickableUtil on every get(). The factory has no fields, so one instance is
 * shared through the lazily loaded InstanceHolder.
 */
package com.garnoto.tile.utils;

import javax.inject.Provider;

public final class HtmlClickableUtil_Factory implements Provider {

    public static final class InstanceHolder {
        public static final HtmlClickableUtil_Factory instance = new HtmlClickableUtil_Factory();
    }

    @Override
    public Object get() {
        return new HtmlClickableUtil();
    }
}
