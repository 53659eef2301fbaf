// Stand-in for the Snowfall library's view: white flakes falling, drawn frame by frame.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {

    /**
     * The flake count, colour and speeds are fixed here and no layout attributes are read, unlike
     * the library's view, which takes its flake settings from XML attributes.
     */
    private static final int FLAKES = 40;
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] x = new float[FLAKES];
    private final float[] y = new float[FLAKES];
    private final float[] speed = new float[FLAKES];
    private final float[] radius = new float[FLAKES];

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(Color.WHITE);
        this.paint.setAlpha(200);
        float density = getResources().getDisplayMetrics().density;
        for (int n = 0; n < FLAKES; n++) {
            this.speed[n] = (1 + this.random.nextFloat() * 3) * density;
            this.radius[n] = (1 + this.random.nextFloat() * 3) * density;
        }
    }

    /** Scatters the flakes over the new size. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int n = 0; n < FLAKES; n++) {
            this.x[n] = this.random.nextFloat() * w;
            this.y[n] = this.random.nextFloat() * h;
        }
    }

    /** Moves each flake down one step, back to the top once it leaves, and asks for the next frame. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (int n = 0; n < FLAKES; n++) {
            this.y[n] += this.speed[n];
            if (this.y[n] - this.radius[n] > height) {
                this.y[n] = -this.radius[n];
                this.x[n] = this.random.nextFloat() * width;
            }
            canvas.drawCircle(this.x[n], this.y[n], this.radius[n], this.paint);
        }
        postInvalidateDelayed(FRAME_MS);
    }
}
