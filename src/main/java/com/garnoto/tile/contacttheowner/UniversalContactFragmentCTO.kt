/*
 * Subclasses the universal contact fragment without adding or changing any behaviour.
 */
package com.garnoto.tile.contacttheowner

import com.pelsaza.tile_settings.fragments.contact.UniversalContactFragment

class UniversalContactFragmentCTO : UniversalContactFragment()
