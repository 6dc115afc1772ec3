/*
 * Runs the cleaning appointment form. It loads setup data through the presenter and fills the
 * area, date and duration picker lists from it, along with the address and phone. It then checks
 * the user's picks and sends a create-order request. The presenter's results come back to
 * orderCallback, so that callback has to be attached before loadInitData or createOrder is called.
 * When an order is created, the screen posts a list-refresh event, opens the new order's detail
 * page and closes itself.
 */
package com.eltera.customer.business.cleaning.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.cleaning.bean.CleaningInitDataResp;
import com.eltera.customer.business.cleaning.bean.CleaningListRefreshEvent;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderReq;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderResp;
import com.eltera.customer.business.cleaning.contract.CleaningContract;
import com.eltera.customer.business.cleaning.contract.CleaningPresenter;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.picker.options.OptionsDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 保洁预约页面
 */
@Route(path = "/customer/cleaning/apply")
public class CleaningApplyActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.apply_room_address)
    TextView applyRoomAddress;
    @BindView(R.id.apply_phone)
    TextView applyPhone;
    @BindView(R.id.apply_area_content)
    TextView applyAreaContent;
    @BindView(R.id.apply_price)
    TextView applyPrice;
    @BindView(R.id.apply_date_content)
    TextView applyDateContent;
    /**
     * The note field is bound to the view id apply_des_click, and its text is sent as the order's
     * cleaning note.
     */
    @BindView(R.id.apply_des_click)
    EditText applyDesContent;

    /**
     * Stays null until onInitDataLoaded receives non-null data. showRoomInfo, showPrice and
     * submitOrder each check for null before reading it.
     */
    private CleaningInitDataResp initData;

    private CleaningPresenter presenter;
    /**
     * The lists are created once and then cleared and refilled in place, so the picker listeners
     * that index into them always see the current contents.
     */
    private List<String> areaOptions;
    /**
     * dateOptions and durationOptions run in parallel: durationOptions.get(i) holds the duration
     * labels offered for dateOptions.get(i).
     */
    private List<String> dateOptions;
    private List<List<String>> durationOptions;

    /**
     * The three selections stay null until a picker sets them, and submitOrder refuses to send
     * while any of them is empty.
     */
    private String selectedArea;
    private String selectedDuration;
    private String selectedDate;

    /**
     * The presenter and lists are built in the constructor, so they are non-null before init or
     * any presenter callback uses them.
     */
    public CleaningApplyActivity() {
        presenter = new CleaningPresenter();
        areaOptions = new ArrayList<>();
        dateOptions = new ArrayList<>();
        durationOptions = new ArrayList<>();
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cleaning_apply;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("保洁预约");
        setToolbarBgColor(R.color.windowBackground_default);
        setToolbarTitleBgColor(R.color.windowBackground_default);
        // Binds the presenter to the callback object below, which receives both the init-data
        // results and the order results.
        presenter.attachView(orderCallback);
        // 布局完成后滚动回顶部
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        }, 10);
    }

    @Override
    public void doBusiness() {
        // The result arrives at onInitDataLoaded or onInitDataError, and both of them hide the
        // loading dialog.
        presenter.loadInitData();
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * All four callbacks start by hiding the loading dialog, so the dialog closes on both success
     * and failure.
     */
    private CleaningContract.CombinedView orderCallback = new CleaningContract.CombinedView() {
        @Override
        public void onOrderCreated(CreateCleaningOrderResp order) {
            LoadingDialog.hideLoading();
            // With a null order the screen stays open, so the user can submit again.
            if (order == null) {
                ToastUtils.showToast("返回数据异常");
            } else {
                // The refresh event is posted before the screen finishes, so any EventBus
                // subscriber can reload its list. The detail page is opened by the new order id,
                // and finish keeps Back from returning to this form.
                EventBus.getDefault().post(new CleaningListRefreshEvent());
                CustomerRouter.openCleaningDetail(CleaningApplyActivity.this, order.getId());
                CleaningApplyActivity.this.finish();
            }
        }

        @Override
        public void onOrderError(String errMsg) {
            LoadingDialog.hideLoading();
            ToastUtils.showToast(errMsg);
        }

        @Override
        public void onInitDataLoaded(CleaningInitDataResp data) {
            LoadingDialog.hideLoading();
            if (data != null) {
                initData = data;
                // Clearing first keeps a repeated load from appending duplicate areas.
                areaOptions.clear();
                if (data.getAreas() != null && data.getAreas().size() > 0) {
                    for (int i = 0; i < data.getAreas().size(); i++) {
                        areaOptions.add(data.getAreas().get(i).getValue());
                    }
                }
                try {
                    // Example: dates [Mon, empty, Tue] with durations [2h, 3h] give dateOptions
                    // [Mon, Tue] and durationOptions [[2h, 3h], [2h, 3h]]. Each kept date gets its
                    // own copy of every duration label, and skipped dates get no row. If there are
                    // no durations, the dates are still added but durationOptions stays empty.
                    dateOptions.clear();
                    durationOptions.clear();
                    if (data.getDates() != null && data.getDates().size() > 0) {
                        List<CleaningInitDataResp.DatesBean> datesBeans = data.getDates();
                        for (int j = 0; datesBeans != null && j < datesBeans.size(); j++) {
                            if (datesBeans.get(j) != null && !TextUtils.isEmpty(datesBeans.get(j).getValue())) {
                                dateOptions.add(datesBeans.get(j).getValue());
                                if (data.getDurations() != null && data.getDurations().size() > 0) {
                                    List<String> hours = new ArrayList<String>();
                                    for (int i = 0; i < data.getDurations().size(); i++) {
                                        hours.add(data.getDurations().get(i).getLabel());
                                    }
                                    durationOptions.add(hours);
                                }

                            }

                        }
                    }
                } catch (Exception e) {
                    // An exception while building the date lists is printed and may leave them
                    // partly filled, but the area list and room info are still set.
                    e.printStackTrace();
                }

                showRoomInfo();
            }
        }

        @Override
        public void onInitDataError(String errMsg) {
            // Only the dialog is hidden, so the lists stay empty and each picker later shows its
            // load-failed toast.
            LoadingDialog.hideLoading();
        }
    };

    private void showRoomInfo() {
        if (initData != null) {
            applyRoomAddress.setText(initData.getAddress());
            // The mobile value is numeric, as the comparison in submitOrder shows, so it is turned
            // into text for display.
            applyPhone.setText(String.valueOf(initData.getMobile()));
        }
    }

    /**
     * All three click targets reach this one method. The two picker calls are wrapped so that an
     * exception while building a dialog is printed instead of ending the screen.
     */
    @OnClick({R.id.apply_area_click, R.id.apply_date_click, R.id.apply_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_area_click:
                try {
                    showAreaPicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.apply_date_click:
                try {
                    showDatePicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.apply_submit:
                submitOrder();
                break;
            default:
                break;
        }
    }

    private void showAreaPicker() {
        // An empty list means the init data never arrived, so the user is asked to reopen the
        // page.
        if (areaOptions.size() == 0) {
            ToastUtils.showToast("数据加载失败，请重新进入");
            return;
        }
        new OptionsDialogBuilder(this)
                .setFirstOptions(areaOptions)
                .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The index is checked against the current list size before it is read.
                        if (options1 < areaOptions.size()) {
                            selectedArea = areaOptions.get(options1);
                            applyAreaContent.setText(selectedArea);
                            // The price is refreshed on every area pick.
                            showPrice();
                        }
                    }
                })
                .build()
                .show();
    }

    private void showPrice() {
        if (initData != null && initData.getPrices() != null) {
            // Prices are keyed by the same area value string that the picker shows.
            String price = initData.getPrices().get(selectedArea);
            applyPrice.setText(price + "元");
        }
    }

    private void showDatePicker() {
        // Both lists must have entries. durationOptions is empty whenever the response had no
        // durations, even if dates were loaded.
        if (dateOptions.size() == 0 || durationOptions.size() == 0) {
            ToastUtils.showToast("数据加载失败，请重新进入");
            return;
        }
        new OptionsDialogBuilder(this).setFirstOptions(dateOptions)
                .setSecondOptions(durationOptions)
                .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 < dateOptions.size()) {
                            selectedDate = dateOptions.get(options1);
                            // option2 indexes the duration row of the chosen date. Every row holds
                            // the same labels, so the same option2 gives the same label whatever
                            // the date.
                            selectedDuration = durationOptions.get(options1).get(option2);
                            applyDateContent.setText(selectedDate + "  " + selectedDuration);
                        }
                    }
                })
                .build()
                .show();
    }


    /**
     * Checks the area first and then the date and duration. It toasts the first missing item and
     * stops, and it shows the loading dialog only once the request is actually going out.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(selectedArea)) {
            ToastUtils.showToast(getResources().getString(R.string.cleaning_apply_area));
            return;
        }
        if (TextUtils.isEmpty(selectedDate) || TextUtils.isEmpty(selectedDuration)) {
            ToastUtils.showToast(getResources().getString(R.string.repair_apply_date));
            return;
        }
        String des = applyDesContent.getText().toString();
        LoadingDialog.showLoading(this);
        CreateCleaningOrderReq req = new CreateCleaningOrderReq();
        req.setCleaning_area(selectedArea);
        req.setServer_date(selectedDate);
        req.setDuration(selectedDuration);
        req.setCleaning_note(des);
        // The mobile number is sent only when init data loaded with a positive value; otherwise
        // the request's mobile is left unset.
        if (initData != null && initData.getMobile() > 0) {
            req.setMobile(String.valueOf(initData.getMobile()));
        }
        presenter.createOrder(req);
        dealEventUM("cleaning_submit");
        ApiRequester.logEvent("cleaning_submit");
    }
}
