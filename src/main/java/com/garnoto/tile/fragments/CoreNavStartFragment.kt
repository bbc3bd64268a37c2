/*
 * Empty fragment that adds nothing to BaseFragment.
 */
package com.garnoto.tile.fragments

class CoreNavStartFragment : BaseFragment()
