/*
 * Signals that fewer scans were supplied than the configured minimum.
 */
package com.pelsaza.brinotia.report

class MinimumNumberScansNotReached : IllegalStateException()
