/*
 * Row model for the tile-selection list: every item carries display text, and the tile variant
 * also carries a tile id.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

public abstract class SelectTileItem {
    private final String text;

    /**
     * The private constructor limits subclasses to classes nested here.
     */
    private SelectTileItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class TextItem extends SelectTileItem {

        public TextItem(String text) {
            super(text);
        }

    }

    public static class EligibleTileItem extends SelectTileItem {
        private String tileId;

        public EligibleTileItem(String tileId, String text) {
            super(text);
            this.tileId = tileId;
        }

        public String getTileId() {
            return tileId;
        }

    }

}
