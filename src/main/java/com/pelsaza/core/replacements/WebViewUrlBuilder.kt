/*
 * Has no members; the Int constructor only delegates to the empty primary constructor.
 */
package com.pelsaza.core.replacements

class WebViewUrlBuilder() {

    constructor(mask: Int) : this()
}
