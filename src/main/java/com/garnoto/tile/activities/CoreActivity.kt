/*
 * A host for a single page. start() packs the page, title and argument bundle into the intent.
 * onCreate builds that page's fragment from those extras on first creation only. The action bar
 * base then reads the bar, title and toast frame back through the overrides once creation
 * finishes.
 */
package com.garnoto.tile.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import com.garnoto.tile.developer.DebugOptionsFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.tile_settings.fragments.contact.UniversalContactFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts one [Page] under the app's action bar. The page's fragment gets the arguments passed to
 * [start]; the bar shows the given title, or none.
 */
@AndroidEntryPoint
class CoreActivity : Hilt_CoreActivity() {

    /**
     * Both are set in onCreate, so they are null before it runs. The base class's onPostCreate
     * reads them after.
     */
    private var actionBarView: DynamicActionBarView? = null
    private var frameToast: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_core)
        actionBarView = findViewById(R.id.smartActionBar)
        frameToast = findViewById(R.id.frame_toast)

        // After a recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            // The cast is to a non-null Page, so it throws when the extra is missing. Only intents
            // built by start() carry it for sure.
            val page = intent.getSerializableExtra(EXTRA_PAGE) as Page
            val fragment = createFragment(page)
            // When start() is given null arguments, this is null and the fragment gets no
            // arguments.
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            // The tag is the page's name, such as "DebugOptions".
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame, fragment, page.name)
                .commit()
        }
    }

    /**
     * The when covers every Page with no else, so a new page won't compile until it gets a
     * fragment here.
     */
    private fun createFragment(page: Page): Fragment = when (page) {
        Page.AddContactInfo -> UniversalContactFragment()
        Page.DebugOptions -> DebugOptionsFragment()
    }

    override fun getSmartActionBar(): DynamicActionBarView? = actionBarView

    /**
     * This is read from the intent on each call. A null title passed to start() comes back as
     * null.
     */
    override fun getActionBarTitle(): String? = intent.getStringExtra(EXTRA_TITLE)

    override fun getToastFrame(): FrameLayout? = frameToast

    companion object {
        const val EXTRA_PAGE = "EXTRA_PAGE"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_ARGUMENTS = "EXTRA_ARGUMENTS"

        @JvmStatic
        fun start(context: Context, page: Page, title: String?, arguments: Bundle?) {
            val intent = Intent(context, CoreActivity::class.java)
            intent.putExtra(EXTRA_PAGE, page)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_ARGUMENTS, arguments)
            context.startActivity(intent)
        }
    }
}
