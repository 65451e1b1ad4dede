/*
 * Shows a tag list loaded by a presenter, lets the user pick tags, and uploads the picks before
 * opening the main screen. initView attaches two presenters. TagPresenter's result arrives in
 * TagshowData, which builds the adapter and only then wires the click handlers.
 * UpPersonalInfoPresenter's reply arrives in showData. The adapter callback stores the picked list
 * and sum in fields that the submit button reads later, so submit does nothing until tags have
 * loaded. The skip button and a successful upload both open MainActivity as the root of a fresh
 * task.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.OnclickUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.RegisterTagParentAdapter;
import com.pririlix.sheshidu.bean.TagBean;
import com.pririlix.sheshidu.bean.UpTagBean;
import com.pririlix.sheshidu.contract.TagContract;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.presenter.TagPresenter;
import com.pririlix.sheshidu.presenter.UpPersonalInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTagActivity extends BaseActivity implements TagContract.TagView, UpPersonalInfoContract.IUpPersonalInfoView {


    @BindView(R.id.register_right)
    TextView registerRight;
    @BindView(R.id.registertag_recycle)
    RecyclerView registertagRecycle;
    private TagContract.ITagPresenter registertagPresenter;
    private RegisterTagParentAdapter registerTagParentAdapter;
    /**
     * Last picked tag texts reported by the adapter callback; it starts empty and is replaced, not
     * merged, on each callback.
     */
    List<String> RegisterTagList = new ArrayList<>();
    /**
     * Count reported together with the picked list; submit proceeds only when it equals 1, and it
     * stays 0 until the adapter first reports.
     */
    private int sum;
    @BindView(R.id.commti_text)
    TextView commtiText;
    UpPersonalInfoContract.IUpPersonalInfoPresenter registerPersonalInfopresenter;
    private Gson gson;

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        gson = new Gson();
        registertagPresenter = new TagPresenter();
        registertagPresenter.attachView(this);
        // Requests the tag list; the reply comes back through TagshowData.
        registertagPresenter.TagData();

        registerPersonalInfopresenter = new UpPersonalInfoPresenter();
        registerPersonalInfopresenter.attachView(this);

        //跳转到首页
        registerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast second tap returns early so MainActivity is not started twice.
                if (OnclickUtils.isFastDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(RegisterTagActivity.this, MainActivity.class);
                // Clearing the task makes MainActivity the root, so Back does not return to this
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and looks the views up in the window, so the layout
        // must already be set by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter was attached in initView; the null checks cover the case where initView
        // never ran.
        if (registertagPresenter != null) {
            registertagPresenter.detachView(this);
        }
        if (registerPersonalInfopresenter != null) {
            registerPersonalInfopresenter.detachView(this);
        }
    }

    /**
     * 加载标签
     */

    @Override
    public void TagshowData(TagBean tagBean) {

        int status = tagBean.getStatus();
        String msg = tagBean.getMsg();
        // Status 0 means the list loaded; any other value only toasts the server message.
        if (status == 0) {
            List<TagBean.DataBean> data = tagBean.getData();
            registerTagParentAdapter = new RegisterTagParentAdapter(R.layout.registertagparent_item, data);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            registertagRecycle.setLayoutManager(manager);
            registertagRecycle.setAdapter(registerTagParentAdapter);
            // Handlers are wired only after the adapter exists, since the item listener is set on
            // it.
            onregisterclicklist();
        } else {
            ToastUtil.showShort(this, msg);
        }

    }


    private void onregisterclicklist() {
        registerTagParentAdapter.setmOnregisterItemClickListener(new RegisterTagParentAdapter.OnregisterItemClickListener() {
            @Override
            public void onItemClick(ArrayList<String> list, int sum) {

                // The adapter's list reference is stored as is, so the submit handler reads
                // whatever that list holds at click time.
                RegisterTagList = list;
                RegisterTagActivity.this.sum = sum;

            }
        });

        //提交标签

        commtiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sum == 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the picks with commas and no trailing comma: ["a","b","c"] gives
                    // "a,b,c", a single pick gives "a", and an empty list gives "".
                    for (int i = 0; i < RegisterTagList.size(); i++) {
                        if (i < RegisterTagList.size() - 1) {
                            stringBuilder.append(RegisterTagList.get(i) + ",");
                        } else {
                            stringBuilder.append(RegisterTagList.get(i));

                        }
                    }


                    UpTagBean upTagBean = new UpTagBean();
                    upTagBean.setTag(stringBuilder.toString());
                    // Gson puts the joined string in UpTagBean's tag field as JSON, which is the
                    // body of the upload request.
                    String s = gson.toJson(upTagBean);

                    registerPersonalInfopresenter.requestUpPersonalInfoData(s);


                } else {
                    ToastUtil.showShort(RegisterTagActivity.this, "请选择标签！");

                }
            }
        });
    }

    @Override
    public void showData(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            // A missing key throws JSONException, which is caught below, so there is then neither
            // navigation nor a toast.
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            // Status is compared as the text "0"; success uses the same clear-task navigation as
            // the skip button and also toasts the message.
            if (status.equals("0")) {
                Intent intent = new Intent(RegisterTagActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ToastUtil.showShort(RegisterTagActivity.this, msg);

            } else {
                ToastUtil.showShort(this, msg);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getLayout() {
        return R.layout.activity_registertag;
    }
}
