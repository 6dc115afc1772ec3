/*
 * Configures and builds a single-column options picker; the labels and listener are stored by the
 * setters and handed to the library picker in build.
 */
package com.eltera.lib.common.widget.picker.builder;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a one-column OptionsPickerView from a list of labels; the listener gets the chosen index.
 */
public class OptionPicker {

    private final Context context;
    /**
     * Starts empty so build never passes a null list to the picker.
     */
    private List<String> items = new ArrayList<>();
    private OptionsPickerView.OnOptionsSelectListener listener;

    public OptionPicker(Context context) {
        this.context = context;
    }

    public OptionPicker setItems(List<String> items) {
        // Null becomes an empty list; a non-null list is kept by reference, not copied.
        this.items = items == null ? new ArrayList<String>() : items;
        return this;
    }

    public OptionPicker setOnOptionsSelectListener(OptionsPickerView.OnOptionsSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call builds a new picker from the current items and listener.
     */
    public OptionsPickerView<String> build() {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, listener).build();
        picker.setPicker(items);
        return picker;
    }
}
