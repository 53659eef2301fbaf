/*
 * EditText that draws a grey horizontal rule under each line, like lined paper. onDraw rules at
 * least enough lines to fill the view, and more when the text is longer, then lets EditText draw
 * the text over them.
 */
package com.demo.demosecretdiary.detail.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

public class LinedEditText extends EditText {
    private Paint paint;
    private Rect rect;

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.rect = new Rect();
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(Color.parseColor("#C0C0C0"));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        int height = this.getHeight();
        int line_height = this.getLineHeight();

        // Rule enough lines to fill the view, or more if the text is longer
        int line_count = height / line_height;

        if (this.getLineCount() > line_count) {
            line_count = this.getLineCount();

        }

        Rect r = this.rect;
        Paint paint = this.paint;
        // Baseline of the first line, while r receives that line's left and right edges, which are
        // used for every rule.
        int baseline = this.getLineBounds(0, r);

        for (int i = 0; i < line_count; ++i) {
            // Each rule sits one pixel below its baseline, and the loop steps one line height per
            // rule.
            canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);

            baseline += this.getLineHeight();
        }

        // Called last so the text is painted over the rules.
        super.onDraw(canvas);
    }
}
