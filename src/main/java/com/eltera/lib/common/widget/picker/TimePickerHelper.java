/*
 * Wraps the pickerview TimePickerView so a chosen date is formatted and written into a TextView.
 * Two builders collect the context, target view, picker type and a Calendar; both then go through
 * create, which uses that Calendar both as the first date shown and as the start of the selectable
 * range. The formatting pattern is chosen from the type.
 */
package com.eltera.lib.common.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds a TimePickerView that writes the chosen date ("yyyy-MM-dd", with the time for Type.ALL)
 * into a TextView.
 */
public class TimePickerHelper {

    private TimePickerHelper() {
    }

    /**
     * Only YEAR_MONTH_DAY gets the date-only pattern; every other type gets date plus time to the
     * second. Locale.US keeps the digits ASCII, and a new formatter per call means no
     * SimpleDateFormat instance is shared.
     */
    static String format(Date date, TimePickerView.Type type) {
        String pattern = type == TimePickerView.Type.YEAR_MONTH_DAY ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * The listener captures target and type, so the text written matches the type the picker was
     * built with.
     */
    private static TimePickerView create(Context context, final TextView target, final TimePickerView.Type type,
                                         Calendar date, Calendar startDate) {
        return new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With no bound TextView, a selection changes nothing.
                if (target != null) {
                    target.setText(format(date, type));
                }
            }
        }).setType(type).setDate(date).setRangDate(startDate, null).build();
    }

    /**
     * Shows the date from the given day on.
     */
    public static class TimePickerBuilder {
        /**
         * The date passed to setDate is used both as the shown date and as the range start, so it
         * is also the earliest date that can be chosen.
         */
        private final Context context;
        private TextView textView;
        private TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY;
        private Calendar date;

        public TimePickerBuilder(Context context) {
            this.context = context;
        }

        public TimePickerBuilder bindTextView(TextView textView) {
            this.textView = textView;
            return this;
        }

        public TimePickerBuilder setType(TimePickerView.Type type) {
            this.type = type;
            return this;
        }

        /** The first day shown, also the earliest that can be chosen. */
        public TimePickerBuilder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            // The same Calendar is passed twice, as the shown date and as the range start.
            return create(context, textView, type, date, date);
        }
    }

    /**
     * Shows the date from the given start day on.
     */
    public static class Builder {
        /**
         * Works the same as TimePickerBuilder; only the setter names differ.
         */
        private final Context context;
        private TextView targetView;
        private TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY;
        private Calendar startDate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(TextView targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setType(TimePickerView.Type type) {
            this.type = type;
            return this;
        }

        public Builder setStartDate(Calendar startDate) {
            this.startDate = startDate;
            return this;
        }

        public TimePickerView build() {
            // The start date doubles as the initially shown date.
            return create(context, targetView, type, startDate, startDate);
        }
    }
}
