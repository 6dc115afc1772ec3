/*
 * Toolbar over the map that shows the search text and the city name and handles three click areas.
 * Back finishes the activity. Search opens the search screen for a result, passing the current
 * text. City opens the city picker only when the network is available. The search and city
 * branches call the controller, so setService must run before those clicks.
 */
package com.eltera.customer.business.map_room.cell;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.map_room.util.MapRoomController;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.ToastUtils;

public class MapRoomToolbarCell extends LinearLayout {

    private Activity activity;
    private MapRoomController controller;

    public MapRoomToolbarCell(Context context) {
        super(context);
    }

    public MapRoomToolbarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.city)
    TextView city;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here fills content and city and wires the three click areas to onViewClicked.
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    public void setSearchContent(String contentText) {
        // A null argument keeps the current text, while an empty string clears it.
        if (contentText != null) {
            content.setText(contentText);
        }
    }

    public void setCityName(String cityStr) {
        if (cityStr != null) {
            city.setText(cityStr);
        }
    }

    @OnClick({R.id.back_click, R.id.content_click, R.id.city_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                activity.finish();//返回
                break;
            case R.id.content_click:
                // 10 is the request code for the search result; trim removes spaces at both ends
                // of the text before it is passed.
                CustomerRouter.openSearchForResult(activity, 10, content.getText().toString().trim());
                // 打点 点击搜索栏
                controller.setLevel(1002);
                break;
            case R.id.city_click:
                if (NetworkUtils.isNetworkAvailable()) {
                    CustomerRouter.openCity(activity);
                    // 打点 点击城市切换
                    controller.setLevel(1001);
                } else {
                    // Without a network the picker stays closed, no level is recorded and only a
                    // network error toast appears.
                    ToastUtils.showNetworkError();
                }
                break;
            default:
                break;
        }
    }

    public void setService(MapRoomController controller) {
        this.controller = controller;
    }
}
