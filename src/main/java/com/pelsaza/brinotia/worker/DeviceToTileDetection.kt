package com.pelsaza.brinotia.worker

import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.brinotia.models.BrinoTiaTileDetection
import com.pelsaza.brinotia.models.TileDetectionType

/**
 * Uses the provided [BrinoTiaTileDetectorImpl.privateIdFactory] to resolve the private id of a device,
 * and map it to a [BrinoTiaTileDetection]
 */
internal class DeviceToTileDetection(
    private val detector: BrinoTiaTileDetectorImpl
) : (TileDevice) -> BrinoTiaTileDetection? {
    override fun invoke(device: TileDevice): BrinoTiaTileDetection? {
        // Missing auth data passes null service data; a failed resolution or a null encoded id
        // returns null, so that device yields no detection.
        val (encodedPrivateId) = detector.privateIdFactory.resolve(
            device.advertisedAuthData?.serviceData,
            device.privateIdVersion
        )
            ?: return null
        if (encodedPrivateId == null) return null

        return BrinoTiaTileDetection(TileDetectionType.Tile, encodedPrivateId)
    }
}
