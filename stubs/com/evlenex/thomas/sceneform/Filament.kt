// Stand-in for com.evlenex.thomas.sceneform.Filament (the Sceneform fork's holder of the Filament
// engine, not served by Maven Central): the engine, made on first use, and its entity and light
// managers.
package com.evlenex.thomas.sceneform

import com.google.android.filament.Engine
import com.google.android.filament.EntityManager
import com.google.android.filament.LightManager

object Filament {
    @JvmStatic
    val engine: Engine by lazy { Engine.create() }

    @JvmStatic
    val entityManager: EntityManager
        get() = EntityManager.get()

    @JvmStatic
    val lightManager: LightManager
        get() = engine.lightManager
}
