package com.pelsaza.android.location.di

object TileLocationClientInjector {
    /**
     * Must be assigned before any receiver injects, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: TileLocationClientComponent
}
