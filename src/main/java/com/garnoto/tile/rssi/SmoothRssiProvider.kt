package com.garnoto.tile.rssi

interface SmoothRssiProvider
