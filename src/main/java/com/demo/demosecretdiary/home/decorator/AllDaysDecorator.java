/*
 * Gives every calendar day the same selection drawable. The drawable is loaded once in the
 * constructor and shared by all days, and shouldDecorate accepts every day, so it applies across
 * the whole calendar view.
 */
package com.demo.demosecretdiary.home.decorator;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.personalsecretdiary.Privatediarywithpasscode.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public final class AllDaysDecorator implements DayViewDecorator {
    private final Drawable drawable;

    public AllDaysDecorator(Activity context) {
        this.drawable = context.getResources().getDrawable(R.drawable.my_selector);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public final void decorate(DayViewFacade view) {
        view.setSelectionDrawable(this.drawable);
    }
}
