// A small working replacement of FlagKit's FlagImageView (FlagKit is not served here): it draws no
// flag art, only a placeholder that tells countries apart - a solid colour derived from the
// country code with the code's letters on it.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Locale;

public class FlagImageView extends AppCompatImageView {
    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the placeholder of the given code; a null or empty code shows nothing. */
    public void setCountryCode(String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            setImageDrawable(null);
        } else {
            setImageDrawable(new CodeDrawable(countryCode.toUpperCase(Locale.ROOT)));
        }
    }

    /** A solid colour picked from the code's hash, with the code drawn centred in white. */
    static final class CodeDrawable extends Drawable {
        final String code;
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        CodeDrawable(String code) {
            this.code = code;
            // Golden-angle steps spread neighbouring codes (KR, US) far apart on the colour wheel.
            float hue = (float) ((code.hashCode() * 137.508) % 360 + 360) % 360;
            fill.setColor(Color.HSVToColor(new float[]{hue, 0.6f, 0.75f}));
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawRect(bounds, fill);
            text.setTextSize(bounds.height() * 0.45f);
            float y = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2;
            canvas.drawText(code, bounds.exactCenterX(), y, text);
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
