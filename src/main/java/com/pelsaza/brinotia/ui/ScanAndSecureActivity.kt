/*
 * Hosts the scan-and-secure screens in the content view and performs their navigation. onCreate
 * hands itself to the injected navigator and shows the intro only on a fresh start. Each later
 * screen replaces the current one and is added to the back stack. navigateBack therefore pops to
 * the previous screen, and finishes the activity once the stack is empty.
 */
package com.pelsaza.brinotia.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryFragment
import com.pelsaza.brinotia.ui.intro.ScanAndSecureHowToScanFragment
import com.pelsaza.brinotia.ui.intro.ScanAndSecureIntroFragment
import com.pelsaza.brinotia.ui.results.ScanAndSecureResultFragment
import com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Holds the scan-and-secure screens (intro, how to scan, scanning, results, image gallery) and
 * performs their navigation, sharing and finishing for the activity-scoped navigator.
 */
@AndroidEntryPoint
class ScanAndSecureActivity : Hilt_ScanAndSecureActivity(), ScanAndSecureNavHost {

    @Inject
    lateinit var navigator: ScanAndScanNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is assigned here, before any fragment can call the navigator.
        navigator.host = this
        // After recreation the fragment manager restores the visible screen itself, so adding the
        // intro again would show a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ScanAndSecureIntroFragment())
                .commit()
        }
    }

    /**
     * Screens shown here can be popped. The intro, added without addToBackStack, stays as the base
     * of the stack.
     */
    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showHowToScan() {
        show(ScanAndSecureHowToScanFragment())
    }

    fun showResults() {
        show(ScanAndSecureResultFragment())
    }

    override fun navigateBack() {
        // For example, with the how-to and scanning screens stacked, the count is 2 and back
        // returns to how-to. At 0, on the intro, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun close() {
        finish()
    }

    override fun startScan() {
        show(ScanAndSecureScanningFragment())
    }

    override fun shareResults(summary: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, summary)
        }
        // The chooser has no title and lets the user pick the app that receives the plain-text
        // summary.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun showSafetyTips() {
        // No file shows the safety tips page.
    }

    override fun showProductImages(productCode: String) {
        show(ScanAndSecureImageGalleryFragment.newInstance(productCode))
    }
}
