/*
 * Open subclass with no body that fixes BaseObservableListeners to LocaleChangeListener.
 */
package com.garnoto.tile.listeners

import com.pelsaza.utils.common.BaseObservableListeners

open class LocaleChangeListeners : BaseObservableListeners<LocaleChangeListener>()
