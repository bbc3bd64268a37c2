/*
 * Holds a private top-level value with LastLocationPersistor's fully qualified class name.
 */
package com.garnoto.tile.location

private val className = LastLocationPersistor::class.java.name
