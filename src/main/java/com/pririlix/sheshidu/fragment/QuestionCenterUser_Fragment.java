/*
 * Builds four fixed user help entries in code, covering login, password reset, D-coin top-up and
 * withdrawal, and order refunds. The entries are shown through QuestionUserAdapter in a vertical
 * list, and no server request is made.
 */
package com.pririlix.sheshidu.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.adapter.QuestionUserAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Help centre, user questions (account, wallet, group-bureau orders), bound by QuestionUserAdapter.
 * Like QuestionCenterOther_Fragment, the rows are built in code: "phoneType" holds the question
 * and "time" its answer.
 */
public class QuestionCenterUser_Fragment extends MyFragment {
    @BindView(R.id.QuestionCenterUser_recycle)
    RecyclerView QuestionCenterUserRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_center_user;
    }

    @Override
    protected void initData() {
        QuestionCenterUserRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list order is the display order; adding, removing or reordering the row calls below
        // changes the list the user sees directly.
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        arrayList.add(row("如何登录和注册",
                "打开摄氏度APP后，在登录页输入手机号并获取短信验证码即可登录，未注册的手机号验证后会自动进入完善资料页面完成注册；也可以选择密码登录、本机号码一键登录或微信、QQ登录，首次使用第三方登录需要绑定手机号。"));
        arrayList.add(row("忘记密码怎么办",
                "在登录页点击【忘记密码】，输入注册手机号并填写收到的短信验证码后即可重新设置登录密码。已登录的用户也可以在【我的-设置-安全管理】中修改密码，修改成功后请使用新密码登录。"));
        arrayList.add(row("如何充值和提现D币",
                "在【我的-钱包】中可以选择充值金额，通过支付宝或微信完成支付后D币会自动到账。提现需要先绑定支付宝账户并完成实名认证，提交提现申请后由平台审核，审核通过后款项将转入您绑定的支付宝账户。"));
        arrayList.add(row("组局订单如何退款",
                "在【我的-订单】中找到需要退款的组局订单，点击申请退款并填写退款原因，商家处理后退款会原路退回。如果退款申请被商家驳回，您可以在退款详情中发起平台申诉，提交相关截图，工作人员收到会尽快处理。"));
        QuestionCenterUserRecycle.setAdapter(new QuestionUserAdapter(getActivity(), arrayList));
    }

    /**
     * Creates a new map for each entry, with the question and its answer under the two fixed keys.
     */
    private static HashMap<String, String> row(String question, String answer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneType", question);
        map.put("time", answer);
        return map;
    }
}
