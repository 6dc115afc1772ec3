/*
 * Collects first- and optional second-column options plus a listener, then builds a picker whose
 * second column follows the first. Leaving the second column unset gives a plain single-column
 * picker. All state lives in the builder until build creates a new picker.
 */
package com.eltera.lib.common.widget.picker.options;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a one- or two-column linked OptionsPickerView: the second column lists the options that
 * belong to the option chosen in the first. The listener gets the chosen indexes.
 */
public class OptionsDialogBuilder {

    private final Context context;
    private List<String> firstOptions = new ArrayList<>();
    /**
     * Indexed like firstOptions: with first [X, Y] and second [[x1], [y1, y2]], choosing Y shows
     * y1 and y2.
     */
    private List<List<String>> secondOptions;
    private OptionsPickerView.OnOptionsSelectListener listener;

    public OptionsDialogBuilder(Context context) {
        this.context = context;
    }

    public OptionsDialogBuilder setFirstOptions(List<String> options) {
        // Null is replaced by an empty list; other lists are kept by reference, so changes before
        // build are seen.
        this.firstOptions = options == null ? new ArrayList<String>() : options;
        return this;
    }

    /**
     * secondOptions.get(i) is the second column while option i of the first column is chosen.
     */
    public OptionsDialogBuilder setSecondOptions(List<List<String>> options) {
        this.secondOptions = options;
        return this;
    }

    public OptionsDialogBuilder setOnOptionsSelectListener(OptionsPickerView.OnOptionsSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public OptionsPickerView<String> build() {
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, listener).build();
        // Null, whether never set or set explicitly, selects the one-column setPicker overload.
        if (secondOptions == null) {
            picker.setPicker(firstOptions);
        } else {
            picker.setPicker(firstOptions, secondOptions);
        }
        // No copy is kept, so each build call creates a separate picker.
        return picker;
    }
}
