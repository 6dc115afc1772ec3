/*
 * Lets the user add a bank card, or edit the card passed in as cardBean, and then submits it
 * through BankCardPresenter. The bank and the city are picked on separate list screens opened by
 * route, and their choices come back as BankEvent and BankCityEvent posts handled on the main
 * thread. submit validates the form, shows a loading dialog and calls bindBankCard or
 * updateBankCard. Each of the four presenter callbacks hides that dialog, and the two success
 * callbacks post a BankCardEvent and show a dialog that closes the screen.
 */
package com.eltera.customer.business.wallet.newcard;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.business.wallet.banklist.BankBean;
import com.eltera.customer.business.wallet.card.BankCardBean;
import com.eltera.customer.business.wallet.citylist.BankCityBean;
import com.eltera.customer.event.BankCardEvent;
import com.eltera.customer.event.BankCityEvent;
import com.eltera.customer.event.BankEvent;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.LuhnChecker;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.DialogUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增银行卡界面
 */
@EventBusRegistered
@Route(path = "/customer/wallet/card/new")
public class NewBankCardActivity extends BaseActivity<BankCardPresenter> implements NewBankCardContract.CardView {

    @BindView(R.id.ll_topImage)
    LinearLayout mLlTopImage;
    @BindView(R.id.tv_new_or_update)
    TextView mTvNewOrUpdate;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.rl_option_bank)
    RelativeLayout mRlOptionBank;
    @BindView(R.id.tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.ll_option_city)
    LinearLayout mLlOptionCity;
    @BindView(R.id.et_bank_branch)
    EditText mEtBankBranch;
    @BindView(R.id.ll_input_bank_branch)
    LinearLayout mLlInputBankBranch;
    @BindView(R.id.et_account_name)
    EditText mEtAccountName;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    //银行列表返回的动态参数
    private BankBean.BankItemBean mBankItemBean;
    //城市列表返回的动态参数
    private BankCityBean mBankCityBean;

    // 通过ARouter自动注入过来的银行卡数据
    @Autowired(name = "cardBean")
    BankCardBean cardBean;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bank_card_new;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        //工具栏背景设为白色
        setToolBarBackgroundColor(Color.WHITE);
        setPageTitle(getString(R.string.wallet_bank_card));
        //动态设置最上面图片的高度为屏幕宽度的 213/750
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlTopImage.getLayoutParams();
        // Integer math, with the multiplication done first to keep precision: a 1080-pixel-wide
        // screen gives 1080 * 213 = 230040, and 230040 / 750 truncates to 306 pixels.
        layoutParams.height = ScreenUtils.getScreenWidth() * 213 / 750;
        mLlTopImage.setLayoutParams(layoutParams);

    }

    @Override
    protected void initPresenter() {
        // Attaching this activity as the view lets the presenter's success and failure callbacks
        // reach it.
        mPresenter.attachView(this);
    }

    /**
     * Reads cardBean as it was already set, so add mode is simply the layout's own state. In edit
     * mode the city and branch rows are shown at once because their values already exist, while in
     * add mode they appear only after a bank and a city are picked.
     */
    @Override
    public void doBusiness() {
        // 如果传入的cardBean不为空，就显示修改界面，否则显示新增界面
        if (cardBean != null) {
            mTvNewOrUpdate.setText(getString(R.string.bank_card_update));
            // The bank row shows the card's bank_branch_name, and submit only checks that this
            // text is non-empty, so an edited card passes without a new bank pick.
            mTvBankName.setText(cardBean.bank_branch_name);
            mLlOptionCity.setVisibility(View.VISIBLE);
            mTvCityName.setText(cardBean.city_name);
            mLlInputBankBranch.setVisibility(View.VISIBLE);
            mEtBankBranch.setText(cardBean.sub_bank_name);
            mEtAccountName.setText(cardBean.account_name);
            mEtCardNumber.setText(cardBean.account_num);
        }
    }

    /**
     * Handles the three clickable views wired up by the view binding. The picks made on the list
     * screens do not return here; they arrive later through the onEvent methods.
     */
    @OnClick({R.id.rl_option_bank, R.id.ll_option_city, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_option_bank://选择所属银行
                ARouter.getInstance()
                        .build("/customer/wallet/bank/list")
                        .navigation();
                break;
            case R.id.ll_option_city://选择所属城市
                // Cities are listed per bank: a bank picked on this screen takes priority,
                // otherwise the edited card's own bank_id is sent.
                String bankId;
                if (mBankItemBean != null) {
                    bankId = mBankItemBean.bank_id;
                } else {
                    bankId = cardBean.bank_id;
                }
                ARouter.getInstance()
                        .build("/customer/wallet/city/list")
                        .withString("bank_id",bankId)
                        .navigation();
                break;
            case R.id.tv_submit://提交表单
                // dealEventUM is called with "bank_manage_submit" on every tap, before validation,
                // so it also runs when submit stops at a toast.
                dealEventUM("bank_manage_submit");
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem with a centred toast, before
     * any loading dialog is shown; only a fully valid form reaches the presenter. Every value is
     * trimmed, so input made only of spaces counts as empty.
     */
    private void submit() {
        //获取所属银行
        String bankName = mTvBankName.getText().toString().trim();
        if (StringUtils.isEmpty(bankName)) {
            ToastUtils.show(getString(R.string.bank_card_new_option_bank), Gravity.CENTER);
            return;
        }
        //获取所属城市
        String cityName = mTvCityName.getText().toString().trim();
        if (StringUtils.isEmpty(cityName)) {
            ToastUtils.show(getString(R.string.bank_card_new_option_city), Gravity.CENTER);
            return;
        }
        //获取银行支行名称
        String bankBranchName = mEtBankBranch.getText().toString().trim();
        if (StringUtils.isEmpty(bankBranchName)) {
            ToastUtils.show(getString(R.string.bank_card_new_input_bank_branch), Gravity.CENTER);
            return;
        }
        //获取开户人名称
        String accountName = mEtAccountName.getText().toString().trim();
        if (StringUtils.isEmpty(accountName)) {
            ToastUtils.show(getString(R.string.bank_card_new_input_account_name), Gravity.CENTER);
            return;
        }
        //获取银行卡号
        String cardNumber = mEtCardNumber.getText().toString().trim();
        // The card number has no separate emptiness check; LuhnChecker.isValidBankCard alone
        // decides, and any rejection shows the wrong-number toast.
        if (!LuhnChecker.isValidBankCard(cardNumber)) {
            ToastUtils.show(getString(R.string.bank_card_new_bank_number_wrong), Gravity.CENTER);
            return;
        }
        // Shown only after every check passes; all four presenter callbacks hide it, whether the
        // request succeeds or fails.
        LoadingDialog.showLoading(this);
        //提交前，cardBean不为空，是更新银行卡信息，为空，是新绑定银行卡信息
        if (cardBean != null) {
            //更新
            String bankId;
            // Follows the same rule as the city picker: a newly picked bank replaces the card's
            // stored bank_id, while card_id always comes from cardBean.
            if (mBankItemBean != null) {
                bankId = mBankItemBean.bank_id;
            } else {
                bankId = cardBean.bank_id;
            }
            mPresenter.updateBankCard(cardBean.card_id, bankId, cityName, bankBranchName, accountName, cardNumber);
        } else {
            //新增
            mPresenter.bindBankCard(mBankItemBean.bank_id, cityName, bankBranchName, accountName, cardNumber);
        }
    }

    /**
     * Receives a BankEvent carrying the picked bank. Changing the bank clears the city and the
     * branch, because cities are requested by bank_id and the old ones may not belong to the new
     * bank. The city row is made visible so the next pick is possible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankEvent event) {
        if (event != null && event.bankItemBean != null) {
            mBankItemBean = event.bankItemBean;
            mTvBankName.setText(mBankItemBean.bank_name);
            //如果选择银行，城市要显示出来，并且重置成为空
            mLlOptionCity.setVisibility(View.VISIBLE);
            mTvCityName.setText("");
            //同时把支行输入框置为空
            mEtBankBranch.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCityEvent event) {
        // submit only reads the city name text, not the stored bean. Showing the branch row and
        // focusing its input moves the user on to the next field.
        if (event != null && event.bankCityBean != null) {
            mBankCityBean = event.bankCityBean;
            mTvCityName.setText(mBankCityBean.city_name);
            //选择了城市，立刻显示支行，方便输入
            mLlInputBankBranch.setVisibility(View.VISIBLE);
            // 焦点进入支行输入框
            mEtBankBranch.requestFocus();
        }
    }

    /**
     * BankCardEvent is posted with "newCard" before the dialog appears, so other subscribers
     * receive it while this screen is still open.
     */
    @Override
    public void bindBankCardSuccess() {
        LoadingDialog.hideLoading();
        //提交成功之后，发送银行卡事件通知
        EventBus.getDefault().post(new BankCardEvent("newCard"));
        //然后弹出对话框提示
        showSubmitSuccessDialog();
    }

    @Override
    public void bindBankCardFailure(HttpError error) {
        LoadingDialog.hideLoading();
        // Only the error's description is shown; the form keeps its values so the user can submit
        // again.
        ToastUtils.show(error.description);
    }

    /**
     * Mirrors bindBankCardSuccess but tags the event "updateCard", so subscribers can tell an edit
     * from a new card.
     */
    @Override
    public void updateBankCardSuccess() {
        LoadingDialog.hideLoading();
        //提交成功之后，发送银行卡事件通知
        EventBus.getDefault().post(new BankCardEvent("updateCard"));
        //然后弹出对话框提示
        showSubmitSuccessDialog();
    }

    @Override
    public void updateBankCardFailure(HttpError error) {
        LoadingDialog.hideLoading();
        ToastUtils.show(error.description);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ConfigPrefs' bank data after the base teardown on every destroy, including when a
        // successful submit closes the screen.
        ConfigPrefs.clearBankData();
    }

    /*
    * 提交成功后的公共对话框
    * */
    private void showSubmitSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(getString(R.string.submit_success))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        // Not cancelable, so back or an outside tap cannot dismiss it; the confirm button is the
        // only exit, and it finishes the activity.
        builder.setCancelable(false);
        AlertDialog dialog = DialogUtils.createDialog(builder);
        dialog.show();
    }

}
