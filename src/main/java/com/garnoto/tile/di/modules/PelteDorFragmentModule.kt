/*
 * Supplies DetailsMainPresenter by calling DetailsMainPresenterFactory.create(), so each injection
 * gets whatever the factory returns.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.peltedor.DetailsMainPresenter
import com.garnoto.tile.peltedor.DetailsMainPresenterFactory
import dagger.Module
import dagger.Provides

@Module
object PelteDorFragmentModule {

    @JvmStatic @Provides fun provideDetailsMainPresenter(factory: DetailsMainPresenterFactory) : DetailsMainPresenter {
        return factory.create()
    }
}
