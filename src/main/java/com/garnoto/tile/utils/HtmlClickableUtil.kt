/*
 * Declares an empty class that has no members and no behavior.
 */
package com.garnoto.tile.utils

class HtmlClickableUtil {
}
