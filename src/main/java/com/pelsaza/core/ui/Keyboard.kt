package com.pelsaza.core.ui

/**
 * Whether the soft keyboard is showing.
 */
enum class Keyboard {
    Opened,
    Closed
}
