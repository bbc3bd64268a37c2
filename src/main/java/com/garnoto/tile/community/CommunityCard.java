/*
 * Defines cards that each show one community number: a card supplies a message and an icon
 * resource, and reads or writes its number through a CommunityCardInfoProvider. The tile card
 * formats its count into a builder it reuses; the radius card formats its number through
 * LocalizationUtils and parses the resulting resource string as HTML. readCount has to run before
 * getMessage for a card to show the provider's current number instead of the value given to its
 * constructor.
 */
package com.garnoto.tile.community;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.garnoto.tile.utils.LocalizationUtils;

public interface CommunityCard {

    Spanned getMessage();
    int getIconResId();

    public void readCount(CommunityCardInfoProvider communityInfoProvider);
    public void writeCount(CommunityCardInfoProvider communityInfoProvider, int number);

    public static class CommunityTileCard implements CommunityCard {

        /**
         * Reused across calls: getMessage clears and refills it and returns the same object, so a
         * Spanned returned earlier changes when getMessage runs again.
         */
        private SpannableStringBuilder spannableStringBuilder;
        private int tiles;
        private Context context;

        public CommunityTileCard(Context context, int tiles) {
            this.spannableStringBuilder = new SpannableStringBuilder();
            this.context = context;
            this.tiles = tiles;
        }

        @Override
        public Spanned getMessage() {
            spannableStringBuilder.clear();
            // The count is passed as a String argument into the string resource.
            String str = context.getString(2131820794, String.valueOf(tiles));
            spannableStringBuilder.append(str);
            return spannableStringBuilder;
        }

        @Override
        public void readCount(CommunityCardInfoProvider communityInfoProvider) {
            // Replaces the constructor value. writeCount only updates the provider, so this card
            // keeps its old number until readCount is called again.
            this.tiles = communityInfoProvider.getNumberOfTiles();
        }

        @Override
        public void writeCount(CommunityCardInfoProvider communityInfoProvider, int number) {
            communityInfoProvider.setNumberOfTiles(number);
        }

        @Override
        public int getIconResId() {
            return 2131230993;
        }
    }

    public static class CommunityRadiusCard  implements CommunityCard {

        private Context context;
        private int radius;

        public CommunityRadiusCard(Context context, int radius) {
            this.context = context;
            this.radius = radius;
        }

        @Override
        public Spanned getMessage() {

            String formattedRadius = LocalizationUtils.formatNumber(context, radius);

            // Html.fromHtml turns any markup in the formatted resource string into styling spans.
            return Html.fromHtml(context.getString(2131820793, formattedRadius));
        }

        @Override
        public void readCount(CommunityCardInfoProvider communityInfoProvider) {
            // Stores the provider's tiler count in radius, the value getMessage formats.
            this.radius = communityInfoProvider.getNumberOfTilers();
        }

        @Override
        public void writeCount(CommunityCardInfoProvider communityInfoProvider, int number) {
            communityInfoProvider.setNumberOfTilers(number);
        }

        @Override
        public int getIconResId() {
            return 2131230990;
        }
    }

}
