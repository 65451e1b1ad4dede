package com.pririlix.sheshidu.fragment.bills;

/**
 * "收益" page of the old BillsActivity: RechargeFragment's list with bill type 1.
 */
public class RrofitFragment extends RechargeFragment {

    @Override
    protected int billType() {
        return 1;
    }
}
