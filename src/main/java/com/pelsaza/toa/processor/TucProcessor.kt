/*
 * A marker interface with no members, which TucProcessorImpl implements.
 */
package com.pelsaza.toa.processor

interface TucProcessor
