/*
 * Empty type that DaggerActivity.createFragmentComponent returns for fragments.
 */
package com.garnoto.tile.di

interface FragmentComponent
