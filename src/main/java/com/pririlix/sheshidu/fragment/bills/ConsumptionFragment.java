package com.pririlix.sheshidu.fragment.bills;

/**
 * "消费" page of the old BillsActivity: RechargeFragment's list with bill type 3.
 */
public class ConsumptionFragment extends RechargeFragment {

    @Override
    protected int billType() {
        return 3;
    }
}
