/*
 * Declares an empty interface, so implementations such as LocationUtilsImpl provide nothing.
 */
package com.pelsaza.utils.common

interface LocationUtilsWrapper
