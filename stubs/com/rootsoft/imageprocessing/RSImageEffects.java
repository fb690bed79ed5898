package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Image effects (library replacement): the watermark. */
public class RSImageEffects {
    /** A copy of the bitmap with the text drawn centred at (x, y) in the colour, alpha and size given, with or without a shadow. */
    public Bitmap Watermark(Bitmap source, String text, float x, float y, int color, int alpha, int size, boolean shadow) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        if (shadow)
            paint.setShadowLayer(2, 1, 1, Color.BLACK);
        canvas.drawText(text, x, y, paint);
        return result;
    }
}
