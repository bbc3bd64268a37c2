/*
 * Holds the navigator the intro click listener uses for sign-in and get-started.
 */
package com.garnoto.tile.nux.intro

import com.pelsaza.mvx.BaseLifecyclePresenter

class NuxIntroPresenter(
    val navigator: NuxIntroNavigator
) : BaseLifecyclePresenter<NuxIntroView>() {

}
