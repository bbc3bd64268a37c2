package com.garnoto.tile.volumecontrol

object VolumeControlFactory {

    /**
     * The two-byte patterns are shared by every array below. Changing their contents changes every
     * state list that uses them.
     */
    private val loudPattern: ByteArray = byteArrayOf(0x01, 0x01)
    private val softPattern: ByteArray = byteArrayOf(0x01, 0x02)
    private val mutePattern: ByteArray = byteArrayOf(0x01, 0x03)

    val headerBytes: ByteArray = byteArrayOf(0x16, 0x03, 0x03)
    val loudStates: Array<ByteArray> = arrayOf(loudPattern)
    val softStates: Array<ByteArray> = arrayOf(softPattern)
    val muteStates: Array<ByteArray> = arrayOf(mutePattern)
    /**
     * Both cycles hold the same three patterns, one in the reverse order of the other.
     */
    val loudFirstCycle: Array<ByteArray> = arrayOf(loudPattern, softPattern, mutePattern)
    val muteFirstCycle: Array<ByteArray> = arrayOf(mutePattern, softPattern, loudPattern)

    /**
     * A gradual increase plays the mute-first cycle and stays on loud; a gradual decrease plays
     * the loud-first cycle and stays on mute (RingingStateMachine keeps the last chunk).
     */
    val gradualIncreaseStates: Array<ByteArray> = muteFirstCycle
    val gradualDecreaseStates: Array<ByteArray> = loudFirstCycle

    /**
     * Stand-in value: the medium and auto-chirp patterns are not in the code, and the device is
     * not rebuilt here. They take the next free codes after loud (1), soft (2) and mute (3).
     */
    private val medPattern: ByteArray = byteArrayOf(0x01, 0x04)
    val medStates: Array<ByteArray> = arrayOf(medPattern)
    val autoChirpState: ByteArray = byteArrayOf(0x01, 0x05)

}
