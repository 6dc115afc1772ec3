/*
 * Collects the columns and a selection listener, then builds either a one-column or a two-column
 * linked picker, depending on whether a second column was set. The first column defaults to empty,
 * and the second stays null until set.
 */
package com.eltera.lib.common.widget.picker.builder;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a one- or two-column linked OptionsPickerView: the second column lists the entries that
 * belong to the item chosen in the first. The listener gets the chosen indexes.
 */
public class PickerDialogBuilder {

    private final Context context;
    private List<String> firstItems = new ArrayList<>();
    /**
     * Must hold one list per first-column item, in the same order. For example, first [A, B] with
     * second [[a1, a2], [b1]] shows b1 while B is chosen.
     */
    private List<List<String>> secondItems;
    private OptionsPickerView.OnOptionsSelectListener listener;

    public PickerDialogBuilder(Context context) {
        this.context = context;
    }

    public PickerDialogBuilder setFirstItems(List<String> items) {
        // Null becomes an empty list, so setPicker always receives a list.
        this.firstItems = items == null ? new ArrayList<String>() : items;
        return this;
    }

    /**
     * secondItems.get(i) is the second column while item i of the first column is chosen.
     */
    public PickerDialogBuilder setSecondItems(List<List<String>> items) {
        this.secondItems = items;
        return this;
    }

    public PickerDialogBuilder setOnOptionsSelectListener(OptionsPickerView.OnOptionsSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public OptionsPickerView<String> build() {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, listener).build();
        // A null second column, which is the default or the result of passing null, builds a
        // single-column picker.
        if (secondItems == null) {
            picker.setPicker(firstItems);
        } else {
            // The two lists are passed as they are, so their sizes must already agree.
            picker.setPicker(firstItems, secondItems);
        }
        return picker;
    }
}
