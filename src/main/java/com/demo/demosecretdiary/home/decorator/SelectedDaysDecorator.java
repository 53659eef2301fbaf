/*
 * Marks a fixed set of calendar days with a background tinted in the app's primary colour.
 */
package com.demo.demosecretdiary.home.decorator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.personalsecretdiary.Privatediarywithpasscode.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public final class SelectedDaysDecorator implements DayViewDecorator {
    private Context context;
    private HashSet<CalendarDay> days;

    public SelectedDaysDecorator(Context context, Collection<CalendarDay> dates) {
        this.context = context;
        // Copying into a HashSet gives constant-time lookups and drops duplicate days. Later
        // changes to the caller's collection do not affect which days are marked.
        this.days = new HashSet<>(dates);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        return this.days.contains(day);
    }

    @Override
    public final void decorate(DayViewFacade view) {
        // A drawable is loaded and tinted for each decorated day. MULTIPLY scales its pixels by
        // colorPrimary, so white areas take the primary colour and transparent areas stay
        // transparent.
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_my_selector);
        drawable.setColorFilter(new PorterDuffColorFilter(this.context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
        view.setBackgroundDrawable(drawable);
    }
}
