/*
 * Callback contract receiving a tag item, its TextView and an int.
 */
package com.eltera.lib.common.widget.tagcell;

import android.widget.TextView;

public interface OnTagClickListener {


    boolean onTagClick(TagItem item, TextView tagView, int click);

}
