package com.garnoto.tile.nux.signup

import com.garnoto.tile.activities.ActionBarBaseActivity
import com.garnoto.tile.views.DynamicActionBarView

/**
 * Base of the sign-up screens: each names its title and hands over its action bar, which the base
 * activity sets up once the screen is created.
 */
abstract class NuxBaseActivity : ActionBarBaseActivity() {

    /**
     * Not `title`: its getter would be getTitle(), which Activity declares final, and the Java
     * subclasses (Hilt_…) would get a bridge over it.
     */
    abstract val screenTitle: String

    abstract val actionBarView: DynamicActionBarView

    override fun getSmartActionBar(): DynamicActionBarView? = actionBarView

    override fun getActionBarTitle(): String? = screenTitle
}
