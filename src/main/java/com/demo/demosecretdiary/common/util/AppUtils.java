/*
 * Static helpers shared across the app: fallback selection for empty values, emptiness checks,
 * weekday names and timestamp formatting through Android string resources, and lookup of a
 * feeling's icon and label by index. The methods keep no state between calls apart from the public
 * static fields.
 */
package com.demo.demosecretdiary.common.util;

import android.content.Context;

import com.demo.demosecretdiary.detail.adapter.FeelingItem;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AppUtils {

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy");

    public static String currencyCode = "VND";
    public static Locale locale = new Locale("vi", "VN");
    public static boolean isEnabled = false;

    /**
     * Strings are judged by isEmpty, so pickNonEmpty("null", "x") and pickNonEmpty("", "x") both
     * return "x"; any other type falls back only when null.
     */
    public static <T> T pickNonEmpty(T value, T defaultValue) {
        if (value instanceof String) {
            return !isEmpty(((String) value)) ? value : defaultValue;
        }
        return value != null ? value : defaultValue;
    }

    public static boolean isEmpty(CharSequence s) {
        // String.equals only matches String arguments, so a StringBuilder holding "" or "null"
        // counts as non-empty here.
        return s == null || "".equals(s) || "null".equals(s);
    }

    /**
     * Expects date as dd/MM/yyyy, for example "25/12/2020". title_tN names weekday N (t2 Monday
     * to t7 Saturday), title_CN Sunday.
     */
    public static String getDayName(Context context, String date) {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = null;
        try {
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String day = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        // For example "25/12/2020" falls on a Friday, so this returns the title_t6 string.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                day = context.getResources().getString(R.string.title_CN);
                break;
            case Calendar.MONDAY:
                day = context.getResources().getString(R.string.title_t2);
                break;
            case Calendar.TUESDAY:
                day = context.getResources().getString(R.string.title_t3);
                break;
            case Calendar.WEDNESDAY:
                day = context.getResources().getString(R.string.title_t4);
                break;
            case Calendar.THURSDAY:
                day = context.getResources().getString(R.string.title_t5);
                break;
            case Calendar.FRIDAY:
                day = context.getResources().getString(R.string.title_t6);
                break;
            case Calendar.SATURDAY:
                day = context.getResources().getString(R.string.title_t7);
                break;
        }
        return day;
    }

    /**
     * timestamp must hold epoch milliseconds as decimal digits, or Long.parseLong throws
     * NumberFormatException. The result uses the default time zone and the given SimpleDateFormat
     * pattern, so "HH:mm" gives hour and minute.
     */
    public static String formatTimestamp(String timestamp, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(timestamp));
        return sdf.format(cal.getTime());
    }

    public static FeelingItem getFeelingItem(Context context, int id) {
        FeelingItem result = new FeelingItem();

        String[] list = context.getResources().getStringArray(R.array.feeling);

        // Icons are listed in the same order as the entries of R.array.feeling, so one index
        // selects a matching icon and label; the 32 icons here match the bound checked below.
        int[] icon_list = new int[]{
                R.drawable.anlanh,
                R.drawable.buon,
                R.drawable.channan,
                R.drawable.choangvang,
                R.drawable.codon,
                R.drawable.dangyeu,
                R.drawable.daudon,
                R.drawable.dien,
                R.drawable.duocyeu,
                R.drawable.hanhphuc,
                R.drawable.hoamat,
                R.drawable.khonghungthu,
                R.drawable.kichthich,
                R.drawable.kietsuc,
                R.drawable.kinhngac,
                R.drawable.lolang,
                R.drawable.mayman,
                R.drawable.metmoi,
                R.drawable.ngau,
                R.drawable.omyeu,
                R.drawable.sansang,
                R.drawable.say,
                R.drawable.sohai,
                R.drawable.tannatcoilong,
                R.drawable.taolao,
                R.drawable.thattuyetvoi,
                R.drawable.thugian,
                R.drawable.tucgian,
                R.drawable.tuyetvoi,
                R.drawable.vuive,
                R.drawable.xuongtinhthan,
                R.drawable.yeuthuong
        };
        // Ids outside 0 to 31 return the empty FeelingItem built above. Inside the range, id 5
        // gives icon_list[5] and the sixth feeling string, so the string array needs at least 32
        // entries.
        if(id>=0 && id<32) {
            result = new FeelingItem(
                    id,
                    icon_list[id],
                    list[id]);
        }
        return result;
    }

}
