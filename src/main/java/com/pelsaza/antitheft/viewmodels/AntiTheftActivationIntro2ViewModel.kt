/*
 * View model for the second activation intro screen; it holds no state.
 */
package com.pelsaza.antitheft.viewmodels

import androidx.lifecycle.ViewModel

class AntiTheftActivationIntro2ViewModel : ViewModel()
