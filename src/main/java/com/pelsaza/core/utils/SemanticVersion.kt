package com.pelsaza.core.utils

/**
 * A utility class to abstract away common manipulations on version strings.
 *
 *
 * Versions are dot-separated numbers; missing trailing parts count as zero.
 */
class SemanticVersion(val appVersion: String) : Comparable<SemanticVersion> {
    /**
     * Parsed once, on first use; any non-numeric part, including an empty string, throws
     * NumberFormatException. Padded with zeros to four parts, so "1.2" acts as 1.2.0.0.
     */
    private val split: Lazy<MutableList<Int>> = lazy {
        val temp = appVersion.split(".")
            .map { it.toInt() }
            .toMutableList()

        for (i in 0 until PADDED_LENGTH) {
            if (temp.size <= i) {
                temp.add(0)
            }
        }
        temp
    }

    override operator fun compareTo(other: SemanticVersion): Int {
        // Identical strings short-circuit without parsing. Only the first four parts count, so
        // 1.2.3.4.5 equals 1.2.3.4.6.
        return if (appVersion != other.appVersion) {
            (0 until PADDED_LENGTH).map {
                val left = split.value[it]
                val right = other.split.value[it]
                left.compareTo(right)
            }.firstOrNull { it != 0 } ?: 0
        } else 0
    }

    companion object {
        private const val PADDED_LENGTH = 4
    }
}
