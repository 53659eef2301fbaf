/*
 * A custom View that draws dotCount circles centred across its width, with one of them painted
 * with activePaint. A single Runnable on a Handler advances activeDot and direction, invalidates
 * the view and reposts itself. onDraw reads those fields and the sizes cached by onMeasure. Each
 * place that posts the runnable removes pending copies first, so only one chain ticks.
 */
package com.demo.demosecretdiary.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots with one highlighted dot that bounces between the ends. Animation starts at
 * construction and repeats every 300 ms; it stops when the view leaves its window and starts
 * again when it comes back.
 */
public class SecretDotsProgressBar extends View {
    /**
     * Created on the constructing thread, so the animation runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private int dotCount = 6;
    private int dotSpacing = 7;
    /**
     * Set to 8 in initialize; this and dotSpacing are used as raw canvas pixels, with no density
     * scaling.
     */
    private float dotRadius;
    private Paint inactivePaint = new Paint(1);
    private Paint activePaint = new Paint(1);
    private int measuredWidth;
    private int measuredHeight;
    /**
     * initialize sets -1, so the first tick moves the highlight to dot 0.
     */
    private int activeDot = 0;
    /**
     * +1 moves right, -1 moves left.
     */
    private int direction = 1;
    // Moves the highlighted dot back and forth every 300 ms.
    private Runnable animationRunnable = new Runnable() {
        public final void run() {
            activeDot = SecretDotsProgressBar.this.activeDot + direction;
            // With 6 dots the sequence is 0,1,2,3,4,5,4,3,2,1,0,1 and so on: stepping past either
            // end jumps to that end's neighbour and reverses direction.
            if (activeDot < 0) {
                activeDot = 1;
                direction = 1;
            } else if (activeDot > dotCount - 1) {
                // With fewer than two dots there is no neighbour, so the index stays at 0.
                if (dotCount - 2 >= 0) {
                    activeDot = dotCount - 2;
                    direction = -1;
                } else {
                    activeDot = 0;
                    direction = 1;
                }
            }

            SecretDotsProgressBar.this.invalidate();
            SecretDotsProgressBar.this.handler.postDelayed(SecretDotsProgressBar.this.animationRunnable, 300L);
        }
    };


    public SecretDotsProgressBar(Context context) {
        super(context);
        this.initialize();
    }

    public SecretDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize();
    }

    public SecretDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize();
    }

    private void initialize() {
        this.dotRadius = 8.0F;
        this.activePaint.setStyle(Paint.Style.FILL);
        this.activePaint.setColor(Color.parseColor("#d3d3d3"));
        this.inactivePaint.setStyle(Paint.Style.FILL);
        this.inactivePaint.setColor(1728053247);
        this.activeDot = -1;
        // Removing before posting keeps a single chain; two chains would each repost and move the
        // dot twice per 300 ms.
        this.handler.removeCallbacks(this.animationRunnable);
        this.handler.post(this.animationRunnable);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts after a detach, and first removes the post left from initialize.
        this.handler.removeCallbacks(this.animationRunnable);
        this.handler.post(this.animationRunnable);
    }

    protected void onDetachedFromWindow() {
        // Stops the repost loop while the view is detached.
        this.handler.removeCallbacks(this.animationRunnable);
        super.onDetachedFromWindow();
    }

    public void setDotsCount(int count) {
        // There is no invalidate here; the new count shows at the next tick's redraw.
        this.dotCount = count;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the spec size, whatever the spec's mode.
        this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Radius 8 with no padding gives a height of 16; the cast truncates the radius before it
        // is doubled.
        this.measuredHeight = (int) this.dotRadius * 2 + this.getPaddingBottom() + this.getPaddingTop();
        this.setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = this.dotCount;
        // Example: width 200, 6 dots, radius 8, spacing 7 give (200 - 96 - 35) / 2 + 8 = 42.5 as
        // the first centre.
        float cx = (float) this.measuredWidth;
        float gaps = (float) count;
        float dotsWidth = (float) count;
        dotsWidth *= this.dotRadius;
        float factor = (float) 2;
        dotsWidth *= factor;
        // Centres the row of dots horizontally: its left edge plus one radius.
        cx = (cx - dotsWidth - (gaps - 1.0F) * (float) this.dotSpacing) / 2.0F + this.dotRadius;
        // Integer half of the whole measured height, padding included, so a height of 16 gives 8.
        float cy = (float) (this.measuredHeight / 2);

        for (int i = 0; i < this.dotCount; ++i) {
            if (i == this.activeDot) {
                canvas.drawCircle(cx, cy, this.dotRadius, this.activePaint);
            } else {
                canvas.drawCircle(cx, cy, this.dotRadius, this.inactivePaint);
            }

            // Each step is one diameter plus the spacing, 23 here: the centres run 42.5, 65.5 and
            // on up to 157.5, leaving 34.5 px on both sides.
            cx += this.dotRadius * 2.0F + (float) this.dotSpacing;
        }

    }
}
