/*
 * Pairs the push view with its presenter: requestPage starts a request and the outcome comes back
 * to the view as a response string through showResult or as an HttpError through showError.
 */
package com.eltera.customer.business.push;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

public class PushContract {

    public interface PushView extends PresenterBound<PushPresenter> {
        /**
         * 显示结果
         */
        void showResult(String data);

        /**
         * 显示错误信息
         */
        void showError(HttpError error);
    }

    public static abstract class PushPresenter extends BasePresenter<PushView> {
        /**
         * In PushPresenterImpl, type 1 calls receivePush and type 2 calls openPush; any other
         * value issues no request and never reaches the view.
         */
        public abstract void requestPage(String url, int type);
    }
}
