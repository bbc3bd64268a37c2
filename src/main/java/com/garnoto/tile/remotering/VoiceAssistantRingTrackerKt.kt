/*
 * Holds the fully qualified class name of VoiceAssistantRingTracker in a static field that Java
 * callers can read.
 */
@file:JvmName("VoiceAssistantRingTrackerKt")

package com.garnoto.tile.remotering

@JvmField
val voiceAssistantRingTrackerName: String =
    VoiceAssistantRingTracker::class.java.name
