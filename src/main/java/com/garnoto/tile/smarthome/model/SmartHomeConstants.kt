/*
 * Holds three help-article URLs. Each is built once by LocalizationUtils.getHelpArticleUrl from an
 * article path when the object is first initialized.
 */
package com.garnoto.tile.smarthome.model

import com.garnoto.tile.utils.LocalizationUtils

object SmartHomeConstants {
    val helpArticleUrlOne: String =
        LocalizationUtils.getHelpArticleUrl("articles/115011083948")
    val helpArticleUrlTwo: String =
        LocalizationUtils.getHelpArticleUrl("articles/115005861707")
    val helpArticleUrlThree: String =
        LocalizationUtils.getHelpArticleUrl("articles/360044418253")
}
