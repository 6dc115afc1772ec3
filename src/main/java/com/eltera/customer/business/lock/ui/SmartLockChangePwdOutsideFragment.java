/*
 * Shows the first lock of a list passed in through fragment arguments, or an empty state when the
 * list is empty. newInstance stores the list as a Serializable argument. init reads it back and
 * falls back to an empty list, then switches between the content and empty layouts through
 * showEmptyState. When there is data, it hands the first entry to the change-password cell. The
 * bound view fields must be set before init runs, since it uses them directly.
 */
package com.eltera.customer.business.lock.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.customer.business.lock.cell.SmartLockChangePwdCell;
import com.eltera.lib.common.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmartLockChangePwdOutsideFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the lock list and init reads it back.
     */
    public static final String ARGS_LOCK_INFOS = "com.eltera.customer.business.lock.SmartLockChangePwdOutsideFragment";

    @BindView(R.id.smart_lock_change_pwd_control)
    SmartLockChangePwdCell smartLockControl;
    @BindView(R.id.smart_lock_change_content)
    LinearLayout smartLockContent;
    @BindView(R.id.smart_lock_change_empty)
    LinearLayout smartLockEmpty;

    private List<SmartLockInfo.DataBean.LockInfo> lockInfos = new ArrayList<>();

    public static SmartLockChangePwdOutsideFragment newInstance(List<SmartLockInfo.DataBean.LockInfo> infos) {
        SmartLockChangePwdOutsideFragment fragment = new SmartLockChangePwdOutsideFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the runtime class of the passed list
        // implements Serializable, as ArrayList does.
        bundle.putSerializable(ARGS_LOCK_INFOS, (Serializable) infos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_lock_change_pwd_outside;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        lockInfos = (List<SmartLockInfo.DataBean.LockInfo>) getArguments().getSerializable(ARGS_LOCK_INFOS);
        // A missing argument becomes an empty list, so the size check below shows the empty state
        // instead of failing.
        if (lockInfos == null) {
            lockInfos = new ArrayList<>();
        }
        if (lockInfos.size() == 0) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            //直接取第一条数据显示
            smartLockControl.setData(lockInfos.get(0));
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }

    /**
     * After any call exactly one of the two layouts is visible, and GONE also removes the hidden
     * one from the layout space.
     */
    public void showEmptyState(boolean isEmpty) {
        if (isEmpty) {//为空
            smartLockContent.setVisibility(View.GONE);
            smartLockEmpty.setVisibility(View.VISIBLE);
        } else {//不为空
            smartLockContent.setVisibility(View.VISIBLE);
            smartLockEmpty.setVisibility(View.GONE);
        }
    }

}
