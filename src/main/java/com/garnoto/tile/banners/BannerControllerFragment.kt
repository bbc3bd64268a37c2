/*
 * Abstract fragment that inflates the shared banner layout and links subclasses to BannerManager.
 * Subclasses supply setupView and getBannerRetrievers, and the final lifecycle overrides call them
 * in a fixed order. First comes inflation and setupView, then each retriever's banner goes to the
 * manager, then the manager is bound. On destroy the banners are cleared and the manager is
 * disposed. The manager drives display through showBanner and hideBanner. Dismiss and click
 * callbacks from the banner go back to the manager.
 */
package com.garnoto.tile.banners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import javax.inject.Inject

/**
 * Base fragment that inflates the banner layout and forwards banner events to [BannerManager].
 */
abstract class BannerControllerFragment : Hilt_BannerControllerFragment(), BannerView, BasicBannerTileInteractionListener {

    @Inject
    lateinit var bannerManager: BannerManager

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Called from onCreateView with the inflated banner view
     */
    abstract fun setupView(view: View)

    /**
     * Called from onViewCreated with a non-null context to provide the banner retrievers
     */
    abstract fun getBannerRetrievers(context: Context): List<BannerRetriever>

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_banner, container, false)
        setupView(view)
        return view
    }

    /**
     * When context is null, no retriever is asked and bindView is skipped, so the manager stays
     * unbound for this view. Banners are handed over before bindView is called.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        context?.let { context ->
            getBannerRetrievers(context).forEach {
                bannerManager.showBanner(it.getBannerInfo(), it)
            }
            bannerManager.bindView(this, lifecycle)
        }
    }

    /**
     * Clearing comes before dispose, so stored banners are dropped while the manager is still
     * usable.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        bannerManager.clearBanners()
        bannerManager.dispose()
    }

    /**
     * The transaction is posted, so it runs later rather than inside the manager's call.
     * commitAllowingStateLoss avoids the exception a plain commit throws after the state has been
     * saved.
     */
    final override fun showBanner(fragment: Fragment) {
        post {
            childFragmentManager.beginTransaction()
                .replace(R.id.banner_container, fragment, "BANNER_CHILD_FRAGMENT_TAG")
                .commitAllowingStateLoss()
        }
    }

    final override fun hideBanner() {
        post(
            BannerFragmentRemover(this)
        )
    }

    override fun onBannerDismiss(info: BannerInfo) {
        bannerManager.dismissBanner(info)
    }

    override fun onBannerAction(info: BannerInfo) {
        bannerManager.onBannerClicked(info)
    }

    /**
     * Interactions are routed the same way as actions, through onBannerClicked.
     */
    override fun onBannerInteraction(info: BannerInfo) {
        bannerManager.onBannerClicked(info)
    }
}
