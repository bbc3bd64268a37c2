package com.pelsaza.brinotia.models

/**
 * Scan session states. StartScan carries the number the upcoming scan will complete, EndScan the
 * number just completed; reports need the minimum reached.
 */
sealed class BrinoTiaState {
    /**
     * User is scanning and we detected a Tile
     * @param tileDetection tile that was detected
     */
    class TileDetection(
        tileDetection: BrinoTiaTileDetection
    ) : BrinoTiaState()

    /**
     * User finished scanning a location
     * @param scanCount the scan number that was completed
     */
    class EndScan(val scanCount: Int) : BrinoTiaState()

    /**
     * User started scanning a location
     * @param scanCount the scan number that will be completed by the scan
     */
    class StartScan(val scanCount: Int) : BrinoTiaState()

    /**
     * User completed the minimum number of scans
     */
    object UserReachedMinimumNumberOfScans : BrinoTiaState()

    /**
     * User completed the maximum number of scans
     */
    object UserReachedMaximumNumberOfScans : BrinoTiaState()

    /**
     * User needs to move away from the last scan position
     * @param location [BrinoTiaLocation]
     */
    class UserNeedsToMove(location: BrinoTiaLocation) : BrinoTiaState()
}
