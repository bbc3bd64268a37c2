package com.garnoto.tile.reset

class DeviceResetLauncher
