/*
 * Holds the anti-theft web launcher for the first activation intro screen.
 */
package com.pelsaza.antitheft.viewmodels

import androidx.lifecycle.ViewModel
import com.pelsaza.antitheft.utils.AntiTheftWebLauncher

class AntiTheftActivationIntro1ViewModel(
    val webLauncher: AntiTheftWebLauncher
) : ViewModel()
