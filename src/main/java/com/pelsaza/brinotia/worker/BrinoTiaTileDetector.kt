package com.pelsaza.brinotia.worker

/**
 * Has no members; the implementation carries the dependencies the detection helpers read.
 */
interface BrinoTiaTileDetector {
}
