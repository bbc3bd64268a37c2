/*
 * Builds a new ReplacementsSharedPrefsImpl around the backing SharedPreferences on every get call.
 * It does no caching of its own.
 */
package com.garnoto.tile.replacements

import android.content.SharedPreferences
import javax.inject.Provider

public class ReplacementsModuleProvides_ProvidesReplacementsSharedPrefsFactory(
  @JvmField public val backingSharedPrefs: Provider<SharedPreferences>,
) : Provider<ReplacementsSharedPrefs> {
  override fun `get`(): ReplacementsSharedPrefs = ReplacementsSharedPrefsImpl(backingSharedPrefs.get())
}
