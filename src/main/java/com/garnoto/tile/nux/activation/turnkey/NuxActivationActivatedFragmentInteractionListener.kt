/*
 * Callbacks a host implements to receive a result code, selected tile id, flow choice, entered
 * name, or finish.
 */
package com.garnoto.tile.nux.activation.turnkey

interface NuxActivationActivatedFragmentInteractionListener {
    fun onResult(resultCode: Int)

    fun onTileIdSelected(tileId: String)

    fun onFlowSelected(productCode: String, screenContext: String)

    fun onFinish()

    fun onNameEntered(name: String)
}
