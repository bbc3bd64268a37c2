/*
 * Opens the private SharedPreferences file that backs replacement data. It resolves the Context
 * from its provider on every get call.
 */
package com.garnoto.tile.replacements

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider

public class ReplacementsModuleProvides_ProvidesBackingSharedPrefsFactory(
  @JvmField public val context: Provider<Context>,
) : Provider<SharedPreferences> {
  override fun `get`(): SharedPreferences =
      context.get().getSharedPreferences("com.pelsaza.replacements.shared.prefs", Context.MODE_PRIVATE)
}
