package com.fenvebex.FunnyEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A sticker showing one or more lines of text (split on '\n') over a background drawable.
 * Call {@link #resizeText()} after changing the text to fit the sticker to it; a new typeface
 * refits it by itself.
 */
public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    /**
     * Transparent until a background is set, so only the text shows.
     */
    private Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Zero until resizeText() runs.
     */
    private int width;
    private int height;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, metrics));
        paint.setColor(Color.BLACK);
        padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics));
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** Sets the font and refits the sticker to its text, which the new font may widen. */
    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return resizeText();
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Sets the background, which keeps the sticker's current size. */
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Bounds use the current size, which is 0 by 0 before resizeText() runs.
        drawable.setBounds(0, 0, width, height);
        return this;
    }

    /** Sizes the sticker to its text: the widest line by all lines, plus padding all round. */
    public TextSticker resizeText() {
        float widest = 0;
        String[] lines = lines();
        for (String line : lines) {
            // Lines are measured without padding. Math.ceil keeps rounding down from clipping the
            // widest line.
            widest = Math.max(widest, paint.measureText(line));
        }
        width = (int) Math.ceil(widest) + 2 * padding;
        // Example: 3 lines of height 32 with padding 8 give 3 * 32 + 2 * 8 = 112.
        height = lines.length * lineHeight() + 2 * padding;
        drawable.setBounds(0, 0, width, height);
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /** Draws the lines of text over the background. */
    @Override
    protected void drawOver(Canvas canvas) {
        // Ascent is negative, so the first line's top sits at the top padding.
        float baseline = padding - paint.getFontMetricsInt().ascent;
        for (String line : lines()) {
            float lineWidth = paint.measureText(line);
            float x = padding;
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                // Centred in the whole width. The padding is equal on both sides, so the line is
                // centred between the paddings too.
                x = (width - lineWidth) / 2;
            } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                x = width - padding - lineWidth;
            }
            canvas.drawText(line, x, baseline, paint);
            baseline += lineHeight();
        }
    }

    private String[] lines() {
        // Limit -1 keeps trailing empty lines: "a\n" is two lines and "" is one empty line, so
        // even empty text has one line of height.
        return text.split("\n", -1);
    }

    private int lineHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Line spacing is descent minus ascent, with no extra leading.
        return metrics.descent - metrics.ascent;
    }
}
