/*
 * Defines the Dagger component that implements TileDataComponent from ObjectBoxModule. Its builder
 * binds the Application before build, and the companion's build performs that wiring and returns
 * the result typed as the public interface.
 */
package com.pelsaza.android.data

import android.app.Application
import com.pelsaza.android.data.objectbox.ObjectBoxModule
import dagger.BindsInstance
import dagger.Component

@Component(modules = [ObjectBoxModule::class])
interface InternalTileDataComponent: TileDataComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): InternalTileDataComponent
    }

    companion object {
        fun build(application: Application): TileDataComponent {
            return DaggerInternalTileDataComponent
                .builder()
                .application(application)
                .build()
        }
    }
}
