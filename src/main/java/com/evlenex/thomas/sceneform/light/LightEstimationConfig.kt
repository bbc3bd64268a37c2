package com.evlenex.thomas.sceneform.light

import com.google.ar.core.Config

/**
 * Represents the light estimation mode used for this AR session.
 */
data class LightEstimationConfig(
    val mode: Config.LightEstimationMode = Config.LightEstimationMode.ENVIRONMENTAL_HDR,

    /**
     * Whether environmental HDR reflections are estimated.
     */
    val environmentalHdrReflections: Boolean = true,

    /**
     * Whether environmental HDR spherical harmonics are estimated.
     */
    val environmentalHdrSphericalHarmonics: Boolean = true,

    /**
     * Whether mipmapped reflection maps are generated for physically based rendering.
     */
    val environmentalHdrSpecularFilter: Boolean = true,

    /**
     * Whether the direction of the main directional light is estimated.
     */
    val environmentalHdrMainLightDirection: Boolean = true,

    /**
     * Whether the intensity of the main directional light is estimated.
     */
    val environmentalHdrMainLightIntensity: Boolean = true
) {

    /**
     * DISABLED sets only the mode. Every other flag keeps its default of true, and as a data class
     * it compares by value.
     */
    companion object {

        /**
         * Kotlin runs this block before DISABLED is assigned, because companion initializers run
         * in textual order.
         */
        init {
            // Presets that are constructed but not stored
            LightEstimationConfig(
                Config.LightEstimationMode.ENVIRONMENTAL_HDR,
                environmentalHdrSpecularFilter = true
            )
            LightEstimationConfig(
                Config.LightEstimationMode.ENVIRONMENTAL_HDR,
                environmentalHdrSpecularFilter = false
            )
            LightEstimationConfig(Config.LightEstimationMode.AMBIENT_INTENSITY)
        }

        /**
         * Light estimation disabled
         */
        val DISABLED = LightEstimationConfig(Config.LightEstimationMode.DISABLED)
    }
}
