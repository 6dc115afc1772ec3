/*
 * Lets the user pick a city: a header shows the device's located city, and a list shows cities
 * taken first from CityPrefs and then from the network through CityPresenter. Startup runs init,
 * which requests permission and sets up the toolbar, list and header, and doBusiness, which starts
 * the locator, shows the cached list and starts the network load. The header views set in
 * initHeaderView must exist before updateCityList or the location listener touch them. A list tap
 * or a tap on the located-city header goes through selectCity, which stores the city, posts a
 * CityEvent and closes the screen.
 */
package com.eltera.customer.business.city;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.eltera.customer.DKApplication;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.event.CityEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.map.baidu.LocationClientWrapper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/customer/city")
public class CityActivity extends BaseActivity<CityPresenter> implements CityContract.View2 {

    /**
     * Keys for showLocateState; each one selects which of the three header views is visible.
     */
    private static final String LOCATING = "locating";
    private static final String LOCATE_SUCCESS = "locateSuccess";
    private static final String LOCATE_FAIL = "locateFail";

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    /**
     * Header views, assigned in initHeaderView and null until it runs.
     */
    private LinearLayout locatingLayout;
    private TextView locatedCityView;
    private LinearLayout locateFailedLayout;
    private TextView cityOpenedView;

    private CityAdapter adapter;

    /**
     * Created in doBusiness and nulled in onDestroy; the relocate handler checks it for null
     * before restarting it.
     */
    private LocationClientWrapper mapLocator;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // 申请定位权限
        requestLocationPermission();

        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and updateCityList fills it later from the cache or the
        // network.
        adapter = new CityAdapter(new ArrayList<CityBean>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CityBean item) {
                selectCity(item);
            }
        });
        initHeaderView();
    }

    @SuppressLint("InlinedApi")
    private void requestLocationPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new BaseCallback<Boolean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Boolean granted) {
                        if (granted) {
                            //已经获得定位权限
                        }
                    }
                });
    }

    private void initHeaderView() {
        // Inflated against the list for layout parameters but not attached, because the header is
        // handed to addHeaderView instead.
        View header = LayoutInflater.from(this).inflate(R.layout.header_city, mRecyclerView, false);
        mRecyclerView.addHeaderView(header);

        locatingLayout = header.findViewById(R.id.ll_locating);
        locatedCityView = header.findViewById(R.id.tv_locatedCity);
        locatedCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed header text is matched by substring against each city's full name,
                // and the first hit in list order wins; for example, a located name "Foo" picks
                // the first city whose name contains "Foo". With no match, or an empty list, only
                // the not-opened toast is shown.
                String locatedCity = locatedCityView.getText().toString().trim();
                boolean matched = false;
                for (CityBean city : adapter.getData()) {
                    if (city.name.contains(locatedCity)) {
                        matched = true;
                        selectCity(city);
                        break;
                    }
                }

                if (!matched) {
                    ToastUtils.show(getString(R.string.city_not_opened));
                }
            }
        });
        locateFailedLayout = header.findViewById(R.id.ll_locate_failed);
        TextView relocateView = header.findViewById(R.id.tv_relocate);
        relocateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is reloaded only when it is empty, so a failed first load gets another
                // try while a filled list is kept.
                if(adapter.getItemCount() <= 0){
                    mPresenter.loadCities();
                }
                // The header returns to the locating state before the locator restarts, and the
                // listener then switches it to success or fail.
                showLocateState(LOCATING);
                if (mapLocator != null) {
                    mapLocator.start();
                }
            }
        });

        cityOpenedView = header.findViewById(R.id.tv_city_opened);
        // Stays hidden until updateCityList receives a non-empty list.
        cityOpenedView.setVisibility(View.GONE);

        showLocateState(LOCATING);
    }

    private void showLocateState(String state) {
        // Each known state makes exactly one of the three header views visible, and any other
        // string leaves visibility unchanged.
        switch (state) {
            case LOCATING:
                locatingLayout.setVisibility(View.VISIBLE);
                locatedCityView.setVisibility(View.GONE);
                locateFailedLayout.setVisibility(View.GONE);
                break;
            case LOCATE_SUCCESS:
                locatingLayout.setVisibility(View.GONE);
                locatedCityView.setVisibility(View.VISIBLE);
                locateFailedLayout.setVisibility(View.GONE);
                break;
            case LOCATE_FAIL:
                locatingLayout.setVisibility(View.GONE);
                locatedCityView.setVisibility(View.GONE);
                locateFailedLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Locator results arrive in locationListener, which updates the header.
        mapLocator = LocationClientWrapper.create(this, true);
        mapLocator.registerListener(locationListener);
        mapLocator.start();

        // The cached list is shown first so the screen has content before the network reply, which
        // then replaces it through showCities.
        List<CityBean> cityList = CityPrefs.getCityList();
        updateCityList(cityList);

        mPresenter.loadCities();
    }

    @Override
    public void showCities(List<CityBean> cities) {
        updateCityList(cities);
    }

    @Override
    public void showError(HttpError error) {

    }

    private void updateCityList(List<CityBean> cities) {
        // Null or empty lists are ignored, so an empty reply keeps whatever list is already shown
        // and leaves the opened-city label hidden if nothing was shown.
        if (cities != null && cities.size() > 0) {
            cityOpenedView.setVisibility(View.VISIBLE);
            adapter.setData(cities);
            adapter.notifyDataSetChanged();
        }
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a blank city name puts the header in the failure state, which
            // offers the relocate action.
            if (location == null || StringUtils.isBlank(location.getCity())) {
                showLocateState(LOCATE_FAIL);
            } else {
                // Only a location that has a city name is stored in DKApplication.lastLocation.
                DKApplication.lastLocation = location;

                String cityName = location.getCity();
                // Every occurrence of the city_suffix string is removed, so with a suffix "X" a
                // city "FooX" is shown as "Foo". This shorter text is what the header click later
                // matches against city names.
                String citySuffix = getString(R.string.city_suffix);
                if (cityName.contains(citySuffix)) {
                    cityName = cityName.replace(citySuffix, "");
                }

                showLocateState(LOCATE_SUCCESS);
                locatedCityView.setText(cityName);
            }
        }
    };

    private void selectCity(CityBean city) {
        // Without a connection nothing is saved or posted, and the screen stays open.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showNetworkError();
            return;
        }

        String oldId = CityPrefs.getCachedCityId();
        // Room filter data is cleared only when the chosen city differs from the cached one, so
        // reselecting the same city keeps it.
        if (!oldId.equals(city.id)) {
            ConfigPrefs.clearRoomFilterData();
        }

        // The city is stored before the event is posted, so the cached city is already updated
        // when the CityEvent goes out.
        CityPrefs.saveCachedCity(city);

        ApiRequester.syncActiveData();

        EventBus.getDefault().post(new CityEvent(city));

        finish();
    }

    @Override
    public void finish() {
        // Every close, including the one from selectCity, uses the no_move and push_down_out
        // transition.
        super.finish();
        overridePendingTransition(R.anim.no_move, R.anim.push_down_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The finally block clears the field even if unregistering or releasing throws.
        try {
            mapLocator.unregisterListener(locationListener);
            mapLocator.release();
        } finally {
            mapLocator = null;
        }
    }
}
