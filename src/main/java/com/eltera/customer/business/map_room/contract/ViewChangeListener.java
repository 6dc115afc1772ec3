/*
 * Callback for reporting a view's new height or alpha value to a listener.
 */
package com.eltera.customer.business.map_room.contract;

import android.support.annotation.NonNull;
import android.view.View;

public interface ViewChangeListener {

    void onViewHeightChanged(@NonNull View v, int height);

    void onViewAlphaChanged(@NonNull View v, float alpha);

}
