/*
 * Draws today's day number in bold at 1.4 times the normal size.
 */
package com.demo.demosecretdiary.home.decorator;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public final class TodayDecorator implements DayViewDecorator {
    /**
     * Fixed when the decorator is created. It is public, so a caller can reassign it, and setting
     * it to null stops all decoration.
     */
    public CalendarDay today = CalendarDay.today();
    private Context context;

    public TodayDecorator(Context context) {
        this.context = context;
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        return this.today != null && day.equals(this.today);
    }

    @Override
    public final void decorate(DayViewFacade view) {
        // Style 1 is Typeface.BOLD.
        view.addSpan(new StyleSpan(1));
        view.addSpan(new RelativeSizeSpan(1.4f));
    }
}
