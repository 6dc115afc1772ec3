/*
 * Holds one tag's id, text, selected flag, optional payload and click listener, plus a weak
 * reference to the view that shows it. setView and getView wrap that reference, so the item never
 * keeps its view alive. getView returns null when no view is set or the view has been collected.
 */
package com.eltera.lib.common.widget.tagcell;

import android.view.View;

import java.lang.ref.WeakReference;

public class TagItem {

    public static final int TYPE_MORE = 10001;
    public static final int TYPE_DEFAULT = 0;
    public boolean selected = false;
    public int id;
    public String text;

    public WeakReference<View> viewRef;

    public View.OnClickListener clickListener;

    public TagItem(int id, String text, boolean selected) {
        this.id = id;
        this.text = text;
        this.selected = selected;
    }

    public TagItem(int id, String text, boolean selected, Object data) {
        this(id, text, selected);
        this.data = data;
    }

    public Object data;


    public void setView(View view) {
        if (null != view) {
            this.viewRef = new WeakReference<>(view);
        } else {
            this.viewRef = null;
        }
    }

    public View getView()
    {
        if (null != viewRef) {
            return viewRef.get();
        } else {
            return null;
        }
    }


    @Override
    public boolean equals(Object obj) {

        if (null == obj)
            return false;

        if (obj == this)
            return true;

        if (obj instanceof TagItem) {
            // Only text is compared, so id, selected and data are ignored; a null text on the
            // other item throws NullPointerException.
            return ((TagItem) obj).text.equals(text);
        } else {
            return super.equals(obj);
        }
    }
}
