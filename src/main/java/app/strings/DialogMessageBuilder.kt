package app.strings

/**
 * Appends the parts to the builder in order and returns the text.
 */
object DialogMessageBuilder {
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: Any?): String {
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }
}
