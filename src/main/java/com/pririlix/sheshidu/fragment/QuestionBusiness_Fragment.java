/*
 * Builds four fixed merchant help entries in code, each a question with its answer, and shows them
 * through QuestionOtherAdapter in a vertical list. The question text is in Chinese, and no network
 * or stored data is involved.
 */
package com.pririlix.sheshidu.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.QuestionOtherAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Help centre, merchant questions (shop onboarding, packages, coupon check, income).
 * Like QuestionCenterOther_Fragment, the rows are built in code: "phoneType" holds the question
 * and "time" its answer.
 */
public class QuestionBusiness_Fragment extends MyFragment {
    @BindView(R.id.QuestionBusiness_recycle)
    RecyclerView QuestionBusinessRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_business;
    }

    @Override
    protected void initData() {
        QuestionBusinessRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows appear in the order they are added.
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        arrayList.add(row("如何入驻成为商家",
                "在【我的】页面点击商家入驻，选择身份类型并完成实名认证，按提示填写店铺信息、上传营业执照等资质材料后提交审核，审核通过后即可在商家中心管理店铺。"));
        arrayList.add(row("如何发布组局和套餐",
                "商家可以在商家中心新建套餐，填写套餐名称、价格和内容并上传图片；发布组局时选择套餐、人数和时间，预览无误后提交发布，用户即可在组局列表中看到并下单。"));
        arrayList.add(row("如何核销用户的券码",
                "在商家首页点击扫一扫，扫描用户出示的核销码，或在订单详情中输入券码，确认订单信息后点击确认核销，核销成功后本单收益会计入商家收入。"));
        arrayList.add(row("商家收入如何提现",
                "在【商家中心-收入】中可以查看每笔订单的收益，绑定支付宝账户后即可申请提现，提现申请由平台审核，审核通过后款项将转入绑定的支付宝账户。"));
        QuestionBusinessRecycle.setAdapter(new QuestionOtherAdapter(getActivity(), arrayList));
    }

    /**
     * Creates a separate map for each entry, so the entries share no state. It puts the question
     * and the answer under the two keys the adapter rows use.
     */
    private static HashMap<String, String> row(String question, String answer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneType", question);
        map.put("time", answer);
        return map;
    }
}
