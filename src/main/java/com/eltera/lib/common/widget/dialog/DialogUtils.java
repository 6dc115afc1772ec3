/*
 * Builds AlertDialogs from a String array and hands the user's choice back through the two
 * callback interfaces declared at the end. The single-choice variant preselects the item equal to
 * the current value, reports the chosen text and then dismisses itself. The list variant reports
 * only the tapped index. Both return without showing anything when items is null, and skip the
 * title when it is empty.
 */
package com.eltera.lib.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public class DialogUtils {

    /**
     * Only builds the dialog from the caller's Builder; showing it is left to the caller.
     */
    public static AlertDialog createDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * 显示一个单选文字列表
     *
     * @param context      Context
     * @param title        标题
     * @param items        候选项
     * @param currentValue 当前值.
     * @param listener     选择回调
     */
    public static void showSingleChoiceDialog(Context context, String title, final String[] items, String currentValue, final TextSelectListener listener) {
        if (items == null) {
            return;
        }

        // -1 tells setSingleChoiceItems that no row is checked; it stays -1 when nothing matches,
        // e.g. items {"A","B"} with currentValue "C".
        int currentIndex = -1;
        for (int i = 0; i < items.length; i++) {
            // The comparison is exact and case-sensitive, and the first match wins if the array
            // holds duplicates.
            if (items[i].equals(currentValue)) {
                currentIndex = i;
                break;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Set the dialog title
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(items, currentIndex, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // The callback gets the item text rather than the index, and runs before the
                // dialog is dismissed.
                listener.onTextSelected(items[index]);
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * 显示一个文字列表
     *
     * @param context  Context
     * @param title    标题
     * @param items    数据源
     * @param listener 点击监听
     */
    public static void showListDialog(Context context, String title, final String[] items, final ItemSelectListener listener) {
        if (items == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Set the dialog title
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the index is passed on; the caller maps it back to its own data. A setItems
                // dialog closes itself on a tap, so no dismiss call is needed here.
                listener.onItemSelected(which);
            }
        });

        builder.create().show();
    }

    /**
     * 单选Item事件监听接口.
     */
    public interface TextSelectListener {
        void onTextSelected(String item);
    }

    /**
     * 定义一种用来接收List选择点击事件的LisTener.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
