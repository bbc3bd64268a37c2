/*
 * Maps the configured algorithm version to a Pmf; VIKTOR, the only version, yields a ViktorPmf.
 */
package com.pelsaza.locate.algorithm.probabilistic

import com.google.ar.core.Pose
import com.pelsaza.locate.UwbData

class PmfFactory {
    fun createPmf(config: ProbabilisticAlgo.Config, pose: Pose, uwbData: UwbData) : Pmf{
        return when (config.algoVersion) {
            AlgoVersion.VIKTOR -> ViktorPmf(config, pose, uwbData)
        }
    }
}
