package com.pelsaza.android.ar

class TileFindLauncher
