/*
 * Empty interface; it declares no methods for implementers to supply.
 */
package com.pelsaza.toa.processor;

public interface ToaProcessorDelegate {
}
