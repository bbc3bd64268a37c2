/*
 * Exposes the ObjectBox implementation as PrivateIdHashMappingDb by returning the same instance it
 * receives.
 */
package com.garnoto.tile.privatetileid

import com.pelsaza.android.data.db.PrivateIdHashMappingDb

object PrivateIdHashMappingModule {

    @JvmStatic
    fun bindPrivateIdHashMappingDb(objectBoxPrivateIdHashMappingDataImpl: ObjectBoxPrivateIdHashMappingDbImpl): PrivateIdHashMappingDb =
        objectBoxPrivateIdHashMappingDataImpl
}
