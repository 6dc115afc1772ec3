/*
 * Pairs the cashback view, which receives a bean or an HttpError, with an abstract presenter that
 * loads cashbacks by contract id.
 */
package com.eltera.customer.business.contract.cashback;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

public class ContractCashbackContract {
  public interface ContractCashbackView extends PresenterBound<ContractCashbackPresenter> {
    void showCashbackList(ContractCashbackBean bean);

    void showError(HttpError error);
  }

  /**
   * Package-private, so only presenters in this package can extend it.
   */
  static abstract class ContractCashbackPresenter extends BasePresenter<ContractCashbackView> {
    abstract void loadCashbacks(String contractId);
  }
}
