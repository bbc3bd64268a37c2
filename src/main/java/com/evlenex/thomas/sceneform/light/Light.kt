/*
 * Lets code read, change or copy a Filament light knowing only its entity. Each getter first turns
 * the entity into a LightManager component instance through getEntityInstance. The position,
 * direction and colour getters copy a three-float array into a Float3 or Float4. createLight feeds
 * these getters and the raw LightManager queries into a LightManager.Builder. It then builds the
 * copy onto a fresh entity, using the shared Filament entity manager and engine.
 */
package com.evlenex.thomas.sceneform.light

import com.google.android.filament.EntityInstance
import com.google.android.filament.LightManager
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.evlenex.thomas.sceneform.Filament

/**
 * Creates a new light entity with the same properties as the given light entity
 */
fun createLight(index: Int): Int {
    // The copy reuses the source light's type because a Builder's type is fixed when the Builder
    // is constructed.
    val type: LightManager.Type = Filament.lightManager.getType(getEntityInstance(index))
    val builder: LightManager.Builder = LightManager.Builder(type)
    builder
        .castShadows(Filament.lightManager.isShadowCaster(getEntityInstance(index)))
        .position(getPosition2(index).x, getPosition2(index).y, getPosition2(index).z)
        .direction(getDirection2(index).x, getDirection2(index).y, getDirection2(index).z)
        .intensity(getIntensity2(index))
        .color(getColor2(index).x, getColor2(index).y, getColor2(index).z)
        .falloff(Filament.lightManager.getFalloff(getEntityInstance(index)))
        .sunHaloFalloff(Filament.lightManager.getSunHaloFalloff(getEntityInstance(index)))
        .sunHaloSize(Filament.lightManager.getSunHaloSize(getEntityInstance(index)))
        .sunAngularRadius(Filament.lightManager.getSunAngularRadius(getEntityInstance(index)))
        .spotLightCone(Filament.lightManager
            .getInnerConeAngle(getEntityInstance(index)), Filament.lightManager
            .getOuterConeAngle(getEntityInstance(index)))
    // The copy goes onto a new entity, so the source light is left as it was and the caller gets
    // the new entity to keep or destroy.
    val entity: Int = Filament.entityManager.create()
    builder.build(Filament.engine, entity)
    return entity
}

fun destroyLight(index: Int) = Filament.lightManager.destroy(index)

fun getColor2(index: Int): Float4 {
    val color = FloatArray(3)
    Filament.lightManager.getColor(getEntityInstance(index), color)
    // Filament keeps only RGB, so alpha is always filled in as 1 here. setColor2 drops the w
    // component again.
    return Float4(color[0], color[1], color[2], 1.0f)
}

fun getDirection2(index: Int): Float3 {
    val direction = FloatArray(3)
    Filament.lightManager.getDirection(getEntityInstance(index), direction)
    return Float3(direction[0], direction[1], direction[2])
}

/**
 * Every other function in this file reaches the light component through this lookup.
 */
@EntityInstance
fun getEntityInstance(index: Int): Int =
    Filament.lightManager.getInstance(index)

fun getIntensity2(index: Int): Float =
    Filament.lightManager.getIntensity(getEntityInstance(index))

fun getPosition2(index: Int): Float3 {
    val position = FloatArray(3)
    Filament.lightManager.getPosition(getEntityInstance(index), position)
    return Float3(position[0], position[1], position[2])
}

fun setColor2(index: Int, value: Float4) =
    Filament.lightManager.setColor(getEntityInstance(index), value.x, value.y, value.z)

fun setIntensity2(index: Int, intensity: Float) =
    Filament.lightManager.setIntensity(getEntityInstance(index), intensity)
