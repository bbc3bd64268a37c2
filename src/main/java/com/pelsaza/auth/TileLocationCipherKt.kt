/*
 * Defines a file-private TAG holding TileLocationCipher's fully qualified class name.
 */
package com.pelsaza.auth

private val TAG = TileLocationCipher::class.java.name
