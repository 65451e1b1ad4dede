/*
 * Shows the interest-tag catalog as grouped lists, pre-checks the tags already on the user's
 * profile, and saves the new choice. initView collects the child tag names from the profile bean
 * in the intent into chooseList, attaches both presenters and requests the catalog. TagshowData
 * builds the adapter, marks children whose names match chooseList, and then calls onclicklist to
 * hook adapter selection and the save button. Saving maps the picked names back to tag ids and
 * posts them, and showData closes the screen when the server answers with status 0.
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
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.LabelAdapter;
import com.pririlix.sheshidu.bean.MyPersonalBean;
import com.pririlix.sheshidu.bean.TagBean;
import com.pririlix.sheshidu.contract.TagContract;
import com.pririlix.sheshidu.contract.UpPersonalInfoContract;
import com.pririlix.sheshidu.presenter.TagPresenter;
import com.pririlix.sheshidu.presenter.UpPersonalInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class InteresttagActivity extends BaseActivity implements TagContract.TagView, UpPersonalInfoContract.IUpPersonalInfoView {

    @BindView(R.id.tag_hander_recycle)
    RecyclerView tagHanderRecycle;
    @BindView(R.id.back_finsh)
    TextView backFinsh;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Created only in TagshowData after a status-0 catalog reply, so it stays null until the
     * catalog arrives.
     */
    private LabelAdapter labelAdapter;
    private TagContract.ITagPresenter tagPresenter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Names of the currently picked tags; starts as the same list object as chooseList and is
     * replaced by whatever the adapter passes back on each pick.
     */
    List<String> TagList = new ArrayList<>();
    /**
     * Tag ids matched from TagList, rebuilt from scratch on every save.
     */
    List<Integer> objectsdd;
    private String log = "1";
    UpPersonalInfoContract.IUpPersonalInfoPresenter IupPersonalInfopresenter;
    MyPersonalBean MyPersonalBean;
    /**
     * Names of every child tag already on the profile; drives the pre-checked state and is handed
     * to the adapter.
     */
    private ArrayList<String> chooseList;
    private Gson gson;
    /**
     * Comma-joined ids sent as the "tag" value; for example ids 3 and 7 give "3,7" and the body
     * {"tag":"3,7"}.
     */
    private String join;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_interesttag;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        chooseList = new ArrayList<>();
        if (intent != null) {
            MyPersonalBean = (MyPersonalBean) intent.getSerializableExtra("bean");
            // Only groups with at least one child contribute; a null group list leaves chooseList
            // empty, so nothing starts checked.
            if (MyPersonalBean.getData().getTagManageVOList() != null) {
                for (int i = 0; i < MyPersonalBean.getData().getTagManageVOList().size(); i++) {
                    if (MyPersonalBean.getData().getTagManageVOList().get(i).getChildTagManageVOList().size() > 0) {
                        for (int j = 0; j < MyPersonalBean.getData().getTagManageVOList().get(i).getChildTagManageVOList().size(); j++) {
                            chooseList.add(MyPersonalBean.getData().getTagManageVOList().get(i).getChildTagManageVOList().get(j).getTagName());
                        }

                    }
                }


            }
        }
        gson = new Gson();
        IupPersonalInfopresenter = new UpPersonalInfoPresenter();
        IupPersonalInfopresenter.attachView(this);
        // From here until the adapter reports a pick, saving uses the profile's existing tag
        // names.
        TagList = chooseList;
        // The right text saves the picked tags by id, comma-joined, as the profile's "tag".
        setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick() {
                objectsdd = new ArrayList<>();
                // Walks the catalog the adapter currently holds, so a picked name that is absent
                // from the catalog yields no id.
                for (TagBean.DataBean group : labelAdapter.getData()) {
                    for (TagBean.DataBean.ChildTagManageVOListBean child : group.getChildTagManageVOList()) {
                        if (TagList.contains(child.getTagName())) {
                            objectsdd.add(Integer.valueOf(child.getTagId()));
                        }
                    }
                }
                join = android.text.TextUtils.join(",", objectsdd);
                IupPersonalInfopresenter.requestUpPersonalInfoData(gson.toJson(java.util.Collections.singletonMap("tag", join)));
            }
        });
        backFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The catalog request is asynchronous; its reply arrives in TagshowData.
        tagPresenter = new TagPresenter();
        tagPresenter.attachView(this);
        tagPresenter.TagData();
        tagHanderRecycle.setLayoutManager(new LinearLayoutManager(this));
        tagHanderRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intData() {

    }

    @Override
    public void showData(String s) {
        // A reply that is not JSON or lacks "status" throws JSONException, which skips both the
        // finish and the toast.
        try {
            org.json.JSONObject reply = new org.json.JSONObject(s);
            if (reply.getInt("status") == 0) {
                // Stores the "isLabelRefresh" flag in preferences before closing, so other screens
                // can see that the tags changed.
                SpUtils.putString(this, "isLabelRefresh", "true");
                finish();
            }
            // Shown whatever the status; optString yields an empty string when "msg" is missing.
            ToastUtil.showShort(this, reply.optString("msg"));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void TagshowData(TagBean tagBean) {
        try {
            // A non-zero status builds no adapter, so the save button gets no listener from this
            // activity.
            if (tagBean.getStatus() == 0) {
                labelAdapter = new LabelAdapter(this, R.layout.adapter_label, chooseList, tagBean.getData());
                tagHanderRecycle.setAdapter(labelAdapter);
                for (int m = 0; m < tagBean.getData().size(); m++) {
                    for (int n = 0; n < tagBean.getData().get(m).getChildTagManageVOList().size(); n++) {
                        // Each child is cleared first, then set when its name equals any entry of
                        // chooseList; for example, with chooseList ["music"], only the child named
                        // "music" ends up checked.
                        tagBean.getData().get(m).getChildTagManageVOList().get(n).setCheck(false);

                        for (int k = 0; k < chooseList.size(); k++) {
                            if (tagBean.getData().get(m).getChildTagManageVOList().get(n).getTagName().equals(chooseList.get(k))) {
                                tagBean.getData().get(m).getChildTagManageVOList().get(n).setCheck(true);
                            }
                        }
                    }


                }

                    // Pushes the now-marked list into the adapter, because the marking above runs
                    // after the adapter was constructed.
                    setData(true, (ArrayList<TagBean.DataBean>) tagBean.getData());

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The click wiring depends on the adapter, so it is skipped when no catalog was loaded.
        if (labelAdapter != null) {
            onclicklist();
        }

    }


    /**
     * A refresh replaces the adapter's data; otherwise a non-empty list is appended and an empty
     * one is ignored.
     */
    private void setData(Boolean isRefresh, ArrayList<TagBean.DataBean> list) {
        int size = list.size();
        if (isRefresh) {
            labelAdapter.setNewData(list);
        } else {
            if (size > 0) {
                labelAdapter.addData(list);
            }
        }


    }

    private void onclicklist() {
        labelAdapter.setmOnItemClickListener(new LabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<String> list) {
                // The adapter hands back the full current selection, so TagList is replaced rather
                // than merged.
                TagList = list;

            }
        });


        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick();

            }
        });
    }


    /**
     * Callback that the save button runs; set in initView and read in onclicklist.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through InteresttagActivity_ViewBinding, which looks the ids
        // up in this activity's window, so the layout must already be in place.
        ButterKnife.bind(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both presenters that initView attached.
        tagPresenter.detachView(this);
        IupPersonalInfopresenter.detachView(this);
    }
}
