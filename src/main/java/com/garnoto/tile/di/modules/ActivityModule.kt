/*
 * Dagger module that holds the FragmentActivity it was built with.
 */
package com.garnoto.tile.di.modules

import androidx.fragment.app.FragmentActivity
import dagger.Module

@Module
class ActivityModule(val activity: FragmentActivity)
