/*
 * Pairs an abstract presenter for smart-lock screens with three view callback interfaces. The
 * Presenter declares three requests, and LockInfoView, TempPwdView and ChangePwdView each receive
 * the results of one of them. LockPresenter checks the attached view's type before each callback,
 * so a view gets only the calls of the interface it implements.
 */
package com.eltera.customer.business.lock.presenter;

import com.eltera.customer.business.lock.bean.SmartLockChangePwd;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.customer.business.lock.bean.SmartLockTempPwdInfo;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

import java.util.List;

public class LockContract {

    public static abstract class Presenter extends BasePresenter<PresenterBound> {

        public abstract void loadLockInfo();

        public abstract void changePwd(@retrofit2.http.Body final SmartLockChangePwd changePwdBody);

        public abstract void loadTempPwds();
    }

    public interface LockInfoView extends PresenterBound<Presenter> {

        /**
         * Both lists are non-null when LockPresenter calls this, though either may be empty.
         */
        public void showLockInfo(List<SmartLockInfo.DataBean.LockInfo> outSideLockInfo, List<SmartLockInfo.DataBean.LockInfo> insideLockInfo);

        /**
         * Receives the HttpError business code, not a readable message.
         */
        public void onLockInfoFailed(String code);
    }

    public interface TempPwdView extends PresenterBound<Presenter> {

        /**
         * Outside and inside entries arrive merged into this one list, outside first, with
         * room_number already relabelled.
         */
        public void showTempPwds(List<SmartLockTempPwdInfo.TempPwdInfo> tempPwdList);

        public void onTempPwdFailed();

    }

    public interface ChangePwdView extends PresenterBound<Presenter> {

        public void onPwdChanged();

        public void onPwdChangeFailed(String str);

    }
}
