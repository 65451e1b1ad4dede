/*
 * Asks the user to pick a sex and sends the choice to the server through UpPersonalInfoPresenter.
 * The dialog acts as the presenter's view, so the reply comes back in showData. Two tappable
 * layouts swap which of four layouts are visible and update the sex field; confirm turns the
 * current value into JSON for the presenter. showData closes the dialog on success. On a 401 it
 * clears the stored token and returns to a fresh MainActivity; otherwise it only shows the server
 * message.
 */
package com.pririlix.sheshidu.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.MainActivity;
import com.pririlix.sheshidu.bean.PerfectinBean;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.presenter.UpPersonalInfoPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInformation extends Dialog implements UpPersonalInfoContract.IUpPersonalInfoView{
    private final Context mContent; //上下文
    private LinearLayout perfect_woman_layout;
    private LinearLayout perfect_woman_layoutf;
    private LinearLayout perfect_man_layout;
    private LinearLayout perfect_man_layoutf;
    private UpPersonalInfoContract.IUpPersonalInfoPresenter IUpPersonalInfoPresenter;
    /**
     * Sex code sent on confirm: 2 for the woman option, 1 for the man option. Starting at 2 means
     * confirming without a tap sends 2.
     */
    int sex=2;
    private TextView perfect_sure;

    public PerfectInformation(Context context) {
        super(context, R.style.basepromptDialog);
        setContentView(R.layout.layout_perfect_information);
        this.mContent = context;
        initView();
    }

    private void initView() {

        IUpPersonalInfoPresenter=new UpPersonalInfoPresenter();
        // The presenter is attached before any listener can fire, since confirm calls it directly.
        IUpPersonalInfoPresenter.attachView(this);

        //获取组件
        perfect_woman_layout = (LinearLayout) findViewById(R.id.perfect_woman_layout);
        perfect_woman_layoutf = (LinearLayout) findViewById(R.id.perfect_woman_layoutf);
        perfect_man_layout = (LinearLayout) findViewById(R.id.perfect_man_layout);
        perfect_man_layoutf = (LinearLayout) findViewById(R.id.perfect_man_layoutf);
        perfect_sure = (TextView) findViewById(R.id.perfect_sure);
        //点击女
        perfect_woman_layoutf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The f layouts are the tappable ones. Tapping one hides it and shows its
                // counterpart, while the other pair flips the opposite way.
                sex=2;
                perfect_woman_layout.setVisibility(View.VISIBLE);
                perfect_woman_layoutf.setVisibility(View.GONE);
                perfect_man_layout.setVisibility(View.GONE);
                perfect_man_layoutf.setVisibility(View.VISIBLE);
            }
        });
        //点击男
        perfect_man_layoutf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex=1;
                perfect_woman_layout.setVisibility(View.GONE);
                perfect_woman_layoutf.setVisibility(View.VISIBLE);
                perfect_man_layout.setVisibility(View.VISIBLE);
                perfect_man_layoutf.setVisibility(View.GONE);
            }
        });
        //点击确定
        perfect_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                PerfectinBean perfectinBean = new PerfectinBean();
                perfectinBean.setSex(sex);
                // Only the sex field is set on the bean before Gson serializes it into the request
                // body.
                String requestJsonString = gson.toJson(perfectinBean);
                IUpPersonalInfoPresenter.requestUpPersonalInfoData(requestJsonString);
            }
        });
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show, once the window exists with its default
        // size. Width becomes full screen, height follows the content, and the decor padding is
        // cleared so the dialog reaches both edges.
        super.show();
        ViewGroup.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) attributes);
    }


    @Override
    public void showData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException if status or msg is missing. That lands in the catch
            // and leaves the dialog open with no message.
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            if(status.equals("0")) {
                ToastUtil.showShort(mContent, "" + msg);
                dismiss();
            }else if(status.equals("401")){
                // Blanks the saved token, then restarts MainActivity with NEW_TASK and CLEAR_TASK
                // so the existing task is cleared. NEW_TASK is also needed because mContent may
                // not be an Activity.
                SpUtils.putString(mContent, "token", "");
                Intent intent = new Intent(mContent, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);// 多个清空掉
                mContent.startActivity(intent);
                dismiss();
                ToastUtil.showShort(mContent, ""+msg);
            }else{
                ToastUtil.showShort(mContent, ""+msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
