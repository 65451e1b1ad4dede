/*
 * Shows three fixed help entries in a vertical list: account cancellation, reporting content, and
 * appealing a rejected refund. initData builds them in memory and passes them to
 * QuestionOtherAdapter, so nothing is loaded at runtime.
 */
package com.pririlix.sheshidu.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.QuestionOtherAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionCenterOther_Fragment extends MyFragment {
    /**
     * Filled by QuestionCenterOther_Fragment_ViewBinding. It must be bound before initData runs,
     * or the calls below hit null.
     */
    @BindView(R.id.QuestionOther_recycle)
    RecyclerView QuestionOtherRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questioncenterother;
    }

    @Override
    protected void initData() {
        // LinearLayoutManager defaults to a vertical list with one entry per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        QuestionOtherRecycle.setLayoutManager(linearLayoutManager);
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        // Each map is one entry, with its heading stored under "phoneType" and its answer text
        // under "time".
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        HashMap<String, String> stringStringHashMap1 = new HashMap<>();
        HashMap<String, String> stringStringHashMap2 = new HashMap<>();
        stringStringHashMap.put("phoneType", "如何注销");
        stringStringHashMap.put("time", "注销账户您可以点击：【我的-设置-账号安全-注销账户】操作注销，注销后您在摄氏度APP内的数据将被清除，请谨慎操作哦\n以下情况下账号无法被直接注销：\n● 账户仍有正在进行中的悬赏任务（处于待提交、待审核、待申诉、申诉中都属于正在进行中；所发布的悬赏被认领后，任何一个认领处于以上状态皆为进行中）；\n● 账户仍然有未提现或未使用的余额存在则无法直接注销。如坚持注销，账户钱包内的余额则会归平台所有；");
        stringStringHashMap1.put("phoneType", "如何投诉反馈、提建议");
        stringStringHashMap1.put("time", "若您发现别人动态、评论、话题、头像等内容存在违规现象，您可以发起举报，在我的-投诉与反馈中，提交相关截图，工作人员收到举报反馈后会尽快处理的。");
        stringStringHashMap2.put("phoneType", "如何发起订单申诉");
        stringStringHashMap2.put("time", "如果您的退款申请被商家驳回，那您可以在退款申请失败界面点击平台反馈，提交相关截图，工作人员收到会尽快处理。");
        arrayList.add(stringStringHashMap);
        arrayList.add(stringStringHashMap1);
        arrayList.add(stringStringHashMap2);
        // getActivity() returns null when the fragment is not attached, so this setup expects an
        // attached fragment.
        QuestionOtherAdapter questionOtherAdapter = new QuestionOtherAdapter(getActivity(), arrayList);
        QuestionOtherRecycle.setAdapter(questionOtherAdapter);
    }
}
