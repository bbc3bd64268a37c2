package com.pelsaza.android.data

import android.app.Application
import com.pelsaza.android.data.objectbox.ObjectBoxModule
import dagger.Component

@Component(modules = [ObjectBoxModule::class])
interface InternalTileDataComponent: TileDataComponent {
    companion object {
        /**
         * Creates a new component on every call. TileDataComponent.get keeps only the first one
         * through its lazy.
         */
        fun build(application: Application): TileDataComponent {
            return DaggerInternalTileDataComponent
                .builder()
                .application(application)
                .build()
        }
    }
}
