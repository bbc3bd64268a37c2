/*
 * Empty type that the application component's activityComponent factory returns.
 */
package com.garnoto.tile.di

interface ActivityComponent
