// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (library not served): a
// bottom dialog with number columns for the fields of its Type (year, month, day, and for ALL also
// hour, minute, second), kept within the range and to real month lengths; confirm reports the
// chosen moment (the fields the Type does not show are 0) to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerDialog dialog;
    private final int shown;
    /** The chosen fields, month counted from 1. */
    private final int[] value = new int[6];
    private final int[] start;
    private final int[] end;
    private final NumberPicker[] wheels;

    private TimePickerView(Builder builder) {
        final OnTimeSelectListener listener = builder.listener;
        shown = builder.type == Type.YEAR_MONTH_DAY ? 3 : 6;
        Calendar startCal = builder.startDate;
        if (startCal == null) {
            startCal = Calendar.getInstance();
            startCal.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endCal = builder.endDate;
        if (endCal == null) {
            endCal = Calendar.getInstance();
            endCal.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fieldsOf(startCal);
        end = fieldsOf(endCal);
        int[] initial = fieldsOf(builder.date != null ? builder.date : Calendar.getInstance());
        System.arraycopy(initial, 0, value, 0, value.length);

        dialog = new PickerDialog(builder.context, builder.title, new PickerDialog.OnSubmit() {
            @Override
            public void onSubmit(View clickView) {
                if (listener != null) {
                    listener.onTimeSelect(getTime(), clickView);
                }
            }
        });
        wheels = new NumberPicker[shown];
        for (int i = 0; i < shown; i++) {
            final int field = i;
            wheels[i] = dialog.addColumn();
            if (i > 0) {
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.format(Locale.US, "%02d", value);
                    }
                });
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    value[field] = newVal;
                    refresh();
                }
            });
        }
        refresh();
    }

    /** The fields of the calendar; those past the shown ones are 0. */
    private int[] fieldsOf(Calendar calendar) {
        int[] fields = new int[6];
        for (int i = 0; i < shown; i++) {
            fields[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return fields;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Clamps each field to what the range and the month allow, then updates the columns. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < shown; i++) {
            int min;
            int max;
            switch (i) {
                case 0:
                    min = start[0];
                    max = end[0];
                    break;
                case 1:
                    min = 1;
                    max = 12;
                    break;
                case 2:
                    min = 1;
                    max = daysInMonth(value[0], value[1]);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            if (atStart) {
                min = Math.max(min, start[i]);
            }
            if (atEnd) {
                max = Math.min(max, end[i]);
            }
            value[i] = Math.max(min, Math.min(max, value[i]));
            atStart = atStart && value[i] == start[i];
            atEnd = atEnd && value[i] == end[i];
            NumberPicker wheel = wheels[i];
            if (min > wheel.getMaxValue()) {
                wheel.setMaxValue(max);
                wheel.setMinValue(min);
            } else {
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
            }
            wheel.setValue(value[i]);
            wheel.setWrapSelectorWheel(false);
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        return calendar.getTime();
    }

    public void show() {
        dialog.show(null);
    }

    /** Shows the picker; v is handed back to the listener. */
    public void show(View v) {
        dialog.show(v);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String title;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** The moment shown first (now when not set). */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest moments that can be chosen; null leaves that end open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String textContentTitle) {
            this.title = textContentTitle;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
