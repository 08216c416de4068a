/*
 * Groups two balance strings with two lists of BalanceRecordBean, exactly as delivered. Nothing
 * here derives one value from another.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.BalanceRecordBean;

import java.util.List;

public class BalanceRecordData {

    /**
     * The balances are kept as strings, so the caller must parse them before doing any arithmetic.
     */
    private String accountBalance;
    private String withdrawalBalance;
    /**
     * Both lists use BalanceRecordBean elements. Each stays null, not empty, when it is never set,
     * so readers should check for null before iterating.
     */
    private List<BalanceRecordBean> incomeBreakdownBOS;
    private List<BalanceRecordBean> userBrowsingWithdrawalAmountList;

    public String getAccountBalance() {
        return accountBalance;
    }

    public List<BalanceRecordBean> getIncomeBreakdownBOS() {
        return incomeBreakdownBOS;
    }

    public List<BalanceRecordBean> getUserBrowsingWithdrawalAmountList() {
        return userBrowsingWithdrawalAmountList;
    }

    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setIncomeBreakdownBOS(List<BalanceRecordBean> incomeBreakdownBOS) {
        this.incomeBreakdownBOS = incomeBreakdownBOS;
    }

    public void setUserBrowsingWithdrawalAmountList(List<BalanceRecordBean> userBrowsingWithdrawalAmountList) {
        this.userBrowsingWithdrawalAmountList = userBrowsingWithdrawalAmountList;
    }

    public void setWithdrawalBalance(String withdrawalBalance) {
        this.withdrawalBalance = withdrawalBalance;
    }


}
