// Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView (library not served):
// a bottom dialog with up to three option columns, either linked (each column's items depend on
// the choice in the column before) or independent (setNPicker); confirm reports the chosen indexes
// to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final PickerDialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private boolean linked = true;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> free2;
    private List<T> free3;

    private OptionsPickerView(Builder builder) {
        final OnOptionsSelectListener listener = builder.listener;
        dialog = new PickerDialog(builder.context, builder.title, new PickerDialog.OnSubmit() {
            @Override
            public void onSubmit(View clickView) {
                if (listener != null) {
                    listener.onOptionsSelect(selected(0), selected(1), selected(2), clickView);
                }
            }
        });
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = dialog.addColumn();
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (column < 2 && linked) {
                        refreshLinked(column + 1);
                    }
                }
            });
        }
    }

    /** One column. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Two linked columns: options2Items.get(i) are the second column's items for first item i. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Three linked columns. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        free2 = null;
        free3 = null;
        show(wheels[0], items1, 0);
        refreshLinked(1);
    }

    /** Independent columns (null for an unused column). */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        linked2 = null;
        linked3 = null;
        free2 = options2Items;
        free3 = options3Items;
        show(wheels[0], items1, 0);
        show(wheels[1], free2, 0);
        show(wheels[2], free3, 0);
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

    /** Fills the linked columns from column on, after the choice before them changed. */
    private void refreshLinked(int column) {
        if (column <= 1) {
            int i1 = selected(0);
            show(wheels[1], linked2 != null && i1 < linked2.size() ? linked2.get(i1) : null, 0);
        }
        if (column <= 2) {
            int i1 = selected(0);
            int i2 = selected(1);
            List<T> third = null;
            if (linked3 != null && i1 < linked3.size() && linked3.get(i1) != null && i2 < linked3.get(i1).size()) {
                third = linked3.get(i1).get(i2);
            }
            show(wheels[2], third, 0);
        }
    }

    private void show(NumberPicker wheel, List<T> items, int selected) {
        if (items == null) {
            wheel.setVisibility(View.GONE);
            PickerDialog.setLabels(wheel, new String[0], 0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        PickerDialog.setLabels(wheel, labels, selected);
    }

    private int selected(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getValue() : 0;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String textContentTitle) {
            this.title = textContentTitle;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
