/*
 * Implements LocationUtilsWrapper, which declares nothing, so the class needs no members.
 */
package com.pelsaza.utils.common

class LocationUtilsImpl : LocationUtilsWrapper
