/*
 * Cards for the community info list, each giving an icon, display text and a click action that
 * forwards its position to TilesMapPresenter. The tile card shows a tile count, and the radius
 * card shows a radius. Both build their text from string resources with the context they were
 * given.
 */
package com.garnoto.tile.community.info

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.DrawableRes
import com.garnoto.tile.R
import com.garnoto.tile.tilesmap.TilesMapPresenter
import com.garnoto.tile.utils.LocalizationUtils
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.text.NumberFormat

interface CommunityCard {

    fun onSelected(
        presenter: TilesMapPresenter,
        position: Int
    )

    @DrawableRes
    fun getIconResId(): Int

    fun getText(): Spanned

    /**
     * Card showing the tile count.
     */
    class CommunityTileCard(
        private val tileCount: Int,
        context: ViewComponentManager.FragmentContextWrapper
    ) : CommunityCard {
        private val context: Context = context

        override fun onSelected(
            presenter: TilesMapPresenter,
            position: Int
        ) {
            presenter.onCommunityTileCardSelected(position)
        }

        @DrawableRes
        override fun getIconResId(): Int = R.drawable.default_product_img_tile

        /**
         * One builder is reused for every call, so each call returns the same object. A Spanned
         * returned earlier is changed by later calls.
         */
        private val text: SpannableStringBuilder = SpannableStringBuilder()

        override fun getText(): Spanned {
            text.clear()
            // tileCount uses plain toString, so 1234 appears as "1234" with no grouping separator.
            text.append(
                context.getString(
                    R.string.community_tiles_text,
                    tileCount.toString()
                )
            )
            return text
        }
    }

    /**
     * Card showing the community radius.
     */
    class CommunityRadiusCard(
        private val radius: Int,
        context: ViewComponentManager.FragmentContextWrapper
    ) : CommunityCard {
        private val context: Context = context

        override fun onSelected(
            presenter: TilesMapPresenter,
            position: Int
        ) {
            presenter.onCommunityRadiusCardSelected(position)
        }

        @DrawableRes
        override fun getIconResId(): Int = R.drawable.ic_community

        /**
         * The radius is formatted for the current locale, so 1500 becomes "1,500" in English or
         * "1.500" in German. HTML markup in the string resource is then parsed into spans.
         */
        override fun getText(): Spanned =
            Html.fromHtml(
                context.getString(
                    R.string.community_tilers_text,
                    NumberFormat.getNumberInstance(
                        LocalizationUtils.getCurrentLocale(context)
                    )
                        .format(radius.toLong())
                )
            )
    }
}
