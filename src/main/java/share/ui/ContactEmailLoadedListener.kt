/*
 * When a contact loads, its data is trimmed. If the presenter accepts the result as a shareable
 * email, the listener fills the email field, enables the share button and records contacts as the
 * sharing method.
 */
package share.ui

import com.garnoto.tile.analytics.AnalyticConstants
import com.garnoto.tile.share.Contact
import com.garnoto.tile.share.ContactLoader
import com.garnoto.tile.share.ShareNodePresenter

class ContactEmailLoadedListener(val presenter: ShareNodePresenter) : ContactLoader.ContactLoadedListener {
    override fun onContactLoaded(contact: Contact) {
        val data = contact.data
        // Trim leading and trailing whitespace (chars <= ' ')
        var startIndex = 0
        var endIndex = data.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val currentChar = data[if (startFound) endIndex else startIndex]
            val isWhiteSpace = currentChar.toInt() <= ' '.toInt()
            if (startFound) {
                if (!isWhiteSpace) break
                endIndex--
            } else if (!isWhiteSpace) {
                startFound = true
            } else {
                startIndex++
            }
        }
        // Empty or all-whitespace data leaves startIndex at endIndex + 1, so the result is an
        // empty string.
        val email = data.subSequence(startIndex, endIndex + 1).toString()
        if (presenter.isEmailShareable(email)) {
            presenter.view?.setEmailText(email)
            presenter.view?.setShareButtonEnabled(true)
            presenter.sharingMethod = AnalyticConstants.SharingMethod.CONTACTS
        }
    }
}
