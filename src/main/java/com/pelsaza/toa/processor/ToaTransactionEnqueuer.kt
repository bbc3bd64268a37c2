/*
 * Declares an interface with no members, so implementers need no methods.
 */
package com.pelsaza.toa.processor

interface ToaTransactionEnqueuer {
}
