/*
 * Gives each activity one lazily built activity component, created through the application
 * component and replaced when a different node id is requested. Fragments build their components
 * from it, and the Lir error view injector is read from it; both cast it to ActivityComponentImpl.
 */
package com.garnoto.tile.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garnoto.tile.TileApplication
import com.garnoto.tile.di.modules.ActivityModule
import com.garnoto.tile.di.modules.FragmentModule
import com.garnoto.tile.di.modules.NodeIdModule
import com.garnoto.tile.lir.DcsSource
import com.garnoto.tile.lir.LirErrorViewMixin
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.lir.di.LirActivityModule
import dagger.MembersInjector

abstract class DaggerActivity : AppCompatActivity() {

    private var activityComponent: ActivityComponent? = null

    /**
     * Calling with no node id reuses any cached component, whatever node id it was built with.
     */
    fun getActivityComponent(): ActivityComponent = getOrCreateActivityComponent()

    /**
     * Returns the cached component, building a new one when none exists yet
     * or when a different node id is requested.
     */
    fun getOrCreateActivityComponent(
        nodeId: String? = null,
        startFlow: StartFlow = StartFlow.Basic,
        dcsSource: DcsSource = DcsSource.Ods
    ) = if (activityComponent == null || (nodeId != null &&
            (activityComponent as DaggerTileApplicationComponent.ActivityComponentImpl).nodeIdModule.nodeId != nodeId)) {
        // startFlow and dcsSource never trigger a rebuild, so a cached component keeps its first
        // values unless the node id differs.
        activityComponent = TileApplication.appComponent()
            .activityComponent(
                activityModule = ActivityModule(this),
                nodeIdModule = NodeIdModule(nodeId = nodeId),
                lirActivityModule = LirActivityModule(startFlow = startFlow, dcsSource = dcsSource)
            )
        activityComponent!!
    } else {
        activityComponent!!
    }

    fun createFragmentComponent(fragment: Fragment): FragmentComponent {
        val component = getActivityComponent()
        val module = FragmentModule(fragment)
        // FragmentComponentImpl is an inner class of the activity implementation, so each call
        // creates a fresh fragment component bound to the current activity component.
        return (component as DaggerTileApplicationComponent.ActivityComponentImpl).FragmentComponentImpl(module)
    }

    fun lirErrorViewMembersInjector(): MembersInjector<LirErrorViewMixin> {
        // Throws IllegalArgumentException with this message when no component has been built yet;
        // it does not build one.
        val component = requireNotNull(activityComponent) {
            "getActivityComponent has not been called yet for this Activity."
        }
        return (component as DaggerTileApplicationComponent.ActivityComponentImpl)
            .lirErrorViewMixinMembersInjectorProvider.get()
    }

}
