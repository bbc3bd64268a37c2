package com.garnoto.tile

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions
import java.util.Objects
import javax.inject.Provider

// Generated Hilt singleton component, with the builders for its view model, fragment,
// activity and activity-retained subcomponents.
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    /**
     * Every nested builder receives this same reference, so all subcomponents share one singleton
     * component.
     */
    val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC = this

    lateinit var applicationContextModule: ApplicationContextModule

    lateinit var provideContextProvider: Provider<Context>

    class ViewModelCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ViewModelComponentBuilder {

        // Stays null until savedStateHandle() is called. A builder may be reused, and the last
        // handle set wins.
        var savedStateHandle: SavedStateHandle? = null

        override fun build(): ViewModelComponent {
            // Throws IllegalStateException when savedStateHandle() was never called, so the !! on
            // the next line cannot fail.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
        }

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            // Throws NullPointerException right away, so a null handle is never stored.
            Objects.requireNonNull(handle)
            this.savedStateHandle = handle
            return this
        }
    }

    class FragmentCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl,
    ) : FragmentComponentBuilder {

        var fragment: Fragment? = null

        override fun build(): FragmentComponent {
            // Fails with IllegalStateException if fragment() was not called first, which keeps the
            // !! below from throwing.
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
        }

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            Objects.requireNonNull(fragment)
            this.fragment = fragment
            return this
        }
    }

}
