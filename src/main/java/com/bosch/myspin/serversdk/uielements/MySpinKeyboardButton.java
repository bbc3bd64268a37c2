package com.bosch.myspin.serversdk.uielements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Keyboard button graphic object for Server UI
 */
public class MySpinKeyboardButton extends Drawable {
    /**
     * Button's rectangle
     */
    private Rect rect;
    /**
     * Button's background drawable
     */
    private Drawable background;
    /**
     * Button's highlighted background drawable
     */
    private Drawable highlightedBackground;
    /**
     * Button's background paint object
     */
    private Paint backgroundPaint;
    /**
     * Button's text paint object
     */
    private Paint textPaint;
    /**
     * Button's text size
     */
    private float textSize;

    /**
     * Indicates if the button is plain or has top / down states.
     */
    private boolean plain;
    /**
     * Indicates if the button is enabled or disabled (default)
     */
    private boolean enabled;
    /**
     * Indicates if the button is highlighted (draw highlighted state)
     */
    private boolean highlighted;
    /**
     * Defines horizontal button's padding
     */
    private int horizontalPadding;
    /**
     * Defines vertical button's padding
     */
    private int verticalPadding;

    /**
     * Button's icon image
     */
    private Bitmap icon;

    private String text;

    /**
     * Initializes a {@link MySpinKeyboardButton} object
     */
    public MySpinKeyboardButton(Typeface customTypeface) {
        super();
        rect = new Rect();
        textPaint = new Paint();

        initPaint(customTypeface);
    }

    private void initPaint(Typeface typeface) {
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // A null typeface keeps the Paint's default typeface.
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.graphics.drawable.Drawable#draw(android.graphics.Canvas)
     */
    @Override
    public void draw(Canvas canvas) {
        if (background != null) {
            if (highlighted && highlightedBackground != null) {
                // if the button is not a "plain" one, shift the drawable up
                // by the button's height, so it covers the area above the button
                // and the button itself
                if (!plain) {
                    // Highlighted non-plain keys get a drawable twice the key's height, rising one
                    // full height above the key for the pop-up preview. The shifted bounds start
                    // from the unpadded rect, and they stay on the drawable after highlighting
                    // ends until updateDrawableBounds runs again.
                    Rect newHighlightedBounds = new Rect(rect);
                    newHighlightedBounds.top -= rect.height();
                    highlightedBackground.setBounds(newHighlightedBounds);
                }
                highlightedBackground.draw(canvas);
            } else {
                background.draw(canvas);
            }
        } else if (backgroundPaint != null) {
            canvas.drawRect(rect, backgroundPaint);
        }

        if (icon != null) {
            int left = rect.centerX() - (icon.getWidth() / 2);
            int top = rect.centerY() - (icon.getHeight() / 2);
            canvas.drawBitmap(icon, left, top, null);
        }

        // Text is drawn only when there is no icon, so an icon always replaces the label.
        if (text != null && icon == null) {
            // If a button has more than one line in text
            // it should be drawn 2 lines of text on a button.
            if (text.contains("\n")) {
                // Only the first two lines are drawn. The second line's baseline sits 8 px above
                // the bottom edge.
                textPaint.setTextSize(textSize - 2);
                canvas.drawText(text.split("\n")[0], rect.centerX(),
                    rect.centerY(), textPaint);
                canvas.drawText(text.split("\n")[1], rect.centerX(),
                    rect.bottom - 8, textPaint);
                textPaint.setTextSize(textSize);
            } else {
                // For a plain button the whole text is drawn, otherwise only its first character.
                if (plain) {
                    // Adding a quarter of the text size to the baseline roughly centres the glyphs
                    // vertically around centerY.
                    canvas.drawText(text, rect.centerX(), rect.centerY() + textSize / 4, textPaint);
                } else {
                    if (highlighted) {
                        // The extra copy of the character sits one key height higher, inside the
                        // raised highlight area, so it shows above the finger.
                        canvas.drawText(text.substring(0, 1), rect.centerX(), rect.centerY()
                            + textSize / 4 - rect.height(), textPaint);
                    }
                    canvas.drawText(text.substring(0, 1), rect.centerX(), rect.centerY()
                        + textSize / 4, textPaint);
                }
            }
        }
    }

    /**
     * Checks if the point is inside of the button
     *
     * @param x x-position of the point
     * @param y y-position of the point
     * @return true if the point is inside of the button, false otherwise
     */
    public boolean hitTest(int x, int y) {
        // Hit testing uses the full rect, not the padded drawable bounds.
        return rect.contains(x, y);
    }

    @Override
    public void setAlpha(int alpha) {
        // ignore
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // ignore
    }

    @Override
    public int getOpacity() {
        // ignore
        return 0;
    }

    /**
     * Sets a {@link Drawable} to be used as the background for the button
     *
     * @param background - {@link Drawable}
     */
    public void setBackground(Drawable background) {
        // Bounds are only applied in updateDrawableBounds, so set drawables before setRectangle or
        // the padding setters. A drawable set later keeps its old bounds.
        this.backgroundPaint = null;
        this.background = background;
    }

    /**
     * Sets a {@link Bitmap} to be used as the icon for the button
     *
     * @param icon - {@link Bitmap}
     */
    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    /**
     * Sets a {@link Drawable} to be used as the highlighted background for the button
     *
     * @param highlightedBackground - {@link Drawable}
     */
    public void setHighlightedBackground(Drawable highlightedBackground) {
        // This setter does not refresh bounds, so the same ordering rule as setBackground applies.
        this.highlightedBackground = highlightedBackground;
    }

    /**
     * Sets up the text size for the button
     *
     * @param textSize - text size in pixels
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        if (textPaint != null) {
            textPaint.setTextSize(textSize);
        }
    }

    /**
     * Sets up button's dimensions.
     *
     * @param startX        - x-position of left edge
     * @param endX          - y-position of bottom edge
     * @param width         - height of the button, or y-position of the top edge if isPlain is false
     * @param regularHeight - width of the button, or x-position of the right edge if isPlain is false
     * @param isPlain       - true if width and regularHeight are sizes, false if they are coordinates
     */
    public void setRectangle(int startX, int endX, int width, int regularHeight, boolean isPlain) {
        if (isPlain) {
            // In plain mode the rect is (startX, endX - width, startX + regularHeight, endX). For
            // example, (10, 100, 40, 60) gives left 10, top 60, right 70, bottom 100. Otherwise
            // the four values are used directly as left, top, right and bottom.
            this.rect.set(startX, endX - width, regularHeight + startX, endX);
        } else {
            this.rect.set(startX, width, regularHeight, endX);
        }
        updateDrawableBounds();
    }

    /**
     * Returns the button's rectangle
     *
     * @return {@link Rect}
     */
    public Rect getRect() {
        // This is the live Rect. Changing it moves the hit area without updating the drawable
        // bounds.
        return rect;
    }

    /**
     * Updates drawable bounds
     */
    private void updateDrawableBounds() {
        if (rect != null) {
            // The left edge is not inset. The right edge moves in by horizontalPadding, and the
            // top and bottom by verticalPadding. For example, rect (10,60,70,100) with paddings 4
            // and 2 gives (10,62,66,98).
            Rect newBounds = new Rect(rect.left, rect.top + verticalPadding, rect.right - horizontalPadding, rect.bottom
                - verticalPadding);
            if (background != null) {
                background.setBounds(newBounds);
            }

            if (highlightedBackground != null) {
                highlightedBackground.setBounds(newBounds);
            }
        }
    }

    /**
     * Text, to display on the button
     *
     * @param text - text string
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Checks whether the button's text size is suitable for the button's width. If the text can not be fit on a button
     * the text size decreases until it has suitable size.
     */
    public void shrinkTextToFit() {
        // Text starting with "*" and buttons with zero width are left untouched.
        if (rect.width() > 0 && text != null && !text.startsWith("*")) {
            String lengthyText = "";
            String[] lines = text.split("\n");
            // This picks the widest line. On a tie the later line wins.
            for (String line : lines) {
                if (textPaint.measureText(lengthyText) > textPaint.measureText(line)) {
                    continue;
                } else {
                    lengthyText = line;
                }
            }
            // The size shrinks one step at a time until the widest line fits inside the width
            // minus horizontal padding. It never goes below 25, and a size already at 25 or lower
            // is not changed.
            while (textPaint.measureText(lengthyText) > rect.width() - horizontalPadding
                && textSize > 25) {
                setTextSize(textSize - 1);
            }
        }
    }

    /**
     * Defines horizontal button's padding
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        updateDrawableBounds();
    }

    /**
     * Defines vertical button's padding
     */
    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        updateDrawableBounds();
    }

    /**
     * Returns the text of the button, drawn on it
     *
     * @return - {@link String}, button's text
     */
    public String getText() {
        return text;
    }

    /**
     * Sets whether the button has a plain layout
     *
     * @param plain - boolean state
     */
    public void setPlain(boolean plain) {
        this.plain = plain;
    }

    /**
     * Returns current button's plain state
     */
    public boolean isPlain() {
        return plain;
    }

    /**
     * Sets the enabled state for the button
     *
     * @param enabled - boolean enabled state
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the highlighted state for the button. If the button is highlighted, the highlightedBackground drawable is drawn
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Returns the current button's enabled state
     *
     * @return - {@link Boolean}
     */
    public boolean isEnabled() {
        return enabled;
    }
}
