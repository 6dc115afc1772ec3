package com.eltera.customer.business.room_detail.appointment;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

public class AppointmentContract {

    /**
     * Each request reports back through one success and one failure callback on the view.
     */
    public interface AppointmentView extends PresenterBound<AppointmentPresenterBase> {


        // 发送验证码
        void onVerifyCodeSent();
        void onVerifyCodeFailed(HttpError error);

        void onAppointmentSuccess();
        void onAppointmentFailed(HttpError error);
    }

    /**
     * Package-private, so only classes in this package can extend it or call its methods.
     */
    static abstract class AppointmentPresenterBase extends BasePresenter<AppointmentView> {

        abstract void sendVerifyCode(String mobile);

        /**
         * 提交预约
         *
         * @param roomId     房间 ID
         * @param name       姓名
         * @param mobile     手机号
         * @param verifyCode 验证码
         * @param date       预约日期
         * @param note       备注
         */
        abstract void submitAppointment(String roomId, String name, String mobile, String verifyCode, String date, String note);
    }
}
