/*
 * Declares an empty interface; it requires nothing of implementers.
 */
package com.pelsaza.brinotia

interface ScanSecureFeatures {
}
