/*
 * Returns a new HomeSpanSizeLookup on every get(); it needs no dependencies, and its adapter and
 * layout manager start unset.
 */
package com.garnoto.tile.homescreen.fragment;

import dagger.internal.Factory;

public final class HomeSpanSizeLookup_Factory implements Factory<HomeSpanSizeLookup> {
    @Override
    public HomeSpanSizeLookup get() {
        return newInstance();
    }

    public static HomeSpanSizeLookup newInstance() {
        return new HomeSpanSizeLookup();
    }
}
