package com.garnoto.tile.fragments

import javax.inject.Inject

/**
 * Holds the state of the main screen's fragments for one activity; the activity component makes
 * one and hands it to the fragments and presenters that need it.
 */
class MainFragmentStates @Inject constructor()
