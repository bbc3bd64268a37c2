package com.garnoto.tile.time

/**
 * Declares no members and holds no state; ClockManager logs under its class name.
 */
class TimestampResolver
