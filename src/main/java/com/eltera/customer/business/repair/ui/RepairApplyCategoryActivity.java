/*
 * Shows the repair categories so the user can pick one to start a repair request. init attaches
 * mView to the presenter; doBusiness shows a loading dialog and requests the init data. The
 * showInitData callback stores the data and fills the category cell, and picking a child category
 * opens the submit page with that child's id and the full init data. The page closes itself when a
 * RepairApplyCategoryEvent arrives.
 */
package com.eltera.customer.business.repair.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.repair.mvp.RepairContract;
import com.eltera.customer.business.repair.mvp.RepairPresenterImpl;
import com.eltera.customer.business.repair.bean.RepairApplyCategoryEvent;
import com.eltera.customer.business.repair.bean.RepairInitDataResp;
import com.eltera.customer.business.repair.bean.RepairInitDataRespCategoryChild;
import com.eltera.customer.business.repair.cell.RepairClassifyCell;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* CLASS DESC: 我要报修
* */
@EventBusRegistered
@Route(path = "/customer/repair/applycategory")
public class RepairApplyCategoryActivity extends BaseActivity {


    @BindView(R.id.classify_cell)
    RepairClassifyCell cellClassify;

    private RepairPresenterImpl mRepairPresenter = new RepairPresenterImpl();

    // mInitData.getRepair_category()  全部维修配置数据
    private RepairInitDataResp mInitData = new RepairInitDataResp();

    /**
     * Both callbacks close the loading dialog. On error nothing else happens, so the category cell
     * stays empty and mInitData keeps its empty default.
     */
    private RepairContract.RepairInitView mView = new RepairContract.RepairInitView() {
        @Override
        public void showInitData(RepairInitDataResp data) {
            LoadingDialog.hideLoading();
            mInitData = data;
            update();
        }

        @Override
        public void showError(String msg) {
            LoadingDialog.hideLoading();
        }
    };

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_repair_apply_category;
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("我要报修");
        setToolbarBgColor(R.color.windowBackground_default);
        setToolbarTitleBgColor(R.color.windowBackground_default);
        mRepairPresenter.attachView(mView);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void doBusiness() {
        LoadingDialog.showLoading(this);
        mRepairPresenter.loadInitData();
    }


    /*
     * 更新页面
     * */
    private void update() {
        // The callback may deliver null, and then the cell is left as it was. The listener reads
        // mInitData when a child is chosen, so the submit page gets whatever data is current at
        // that moment.
        if (mInitData != null) {
            cellClassify.setData(mInitData.getRepair_category());
            cellClassify.setListener(new RepairClassifyCell.ChildSelectListener() {
                @Override
                public void onChildSelected(RepairInitDataRespCategoryChild child) {
                    if (child != null) {
                        CustomerRouter.openRepairSubmit(RepairApplyCategoryActivity.this, child.getId(), mInitData);
                    }

                }
            });
        }

    }


    /*
     * 收到事件后关闭页面
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairApplyCategoryEvent event) {
        // Delivered on the main thread, so finish runs there whichever thread posted the event.
        finish();
    }
}
