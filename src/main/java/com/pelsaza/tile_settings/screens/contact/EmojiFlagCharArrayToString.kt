/*
 * A private function object that builds a String from the given CharArray.
 */
package com.pelsaza.tile_settings.screens.contact

private object EmojiFlagCharArrayToString : (CharArray) -> String {
	override fun invoke(input: CharArray) = String(input)
}
