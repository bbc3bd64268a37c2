package contacts

/**
 * The contact-picker listener ShareNodePresenter hands to ContactLoader: the same class as
 * share.ui.ContactEmailLoadedListener, which ContactLoader.ContactLoaderAsyncTask takes.
 */
typealias EmailInputWatcher = share.ui.ContactEmailLoadedListener
