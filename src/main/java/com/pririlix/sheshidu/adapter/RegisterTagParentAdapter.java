/*
 * Binds each tag group row of a registration tag picker: a header with the group name and a count
 * out of five, and a multi-select LabelsView of the group's child tags. Label clicks rewrite the
 * header with the count read back from that row's LabelsView. Select changes turn the child bean
 * into JSON through Gson, read its tagId, and add it to or strip it from one list shared by every
 * row. After each change, the listener set through setmOnregisterItemClickListener receives that
 * shared list and a flag: 1 for a selection, 0 for a deselection.
 */
package com.pririlix.sheshidu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.LabelsView;
import com.pririlix.sheshidu.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTagParentAdapter extends BaseQuickAdapter<TagBean.DataBean, BaseViewHolder> {


    private String registertagId;
    /**
     * Tag ids selected across all groups. The same instance is handed to the listener on every
     * change, so it grows and shrinks as labels in any row change.
     */
    private ArrayList<String> registertagList = new ArrayList<>();
    /**
     * Set to 1 when the latest change was a selection and 0 when it was a deselection, then passed
     * along with the list.
     */
    private int isresh;
    private OnregisterItemClickListener mOnregisterItemClickListener;
    private ArrayList<String> checkTagList;

    public RegisterTagParentAdapter(int layoutResId, List<TagBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Callback fired from onLabelSelectChange after the shared id list has been updated.
     */
    public interface OnregisterItemClickListener {
        void onItemClick(ArrayList<String> registertagList, int isresh);
    }

    public void setmOnregisterItemClickListener(OnregisterItemClickListener mOnregisterItemClickListener) {
        this.mOnregisterItemClickListener = mOnregisterItemClickListener;
    }


    /**
     * One counter for the whole adapter. Clicks keep their group's count locally, so a row bound
     * afterwards starts its header at this value.
     */
    private int size;

    @Override
    protected void convert(BaseViewHolder helper, TagBean.DataBean item) {

        helper.setText(R.id.registertag_name, item.getTagName() + " " + String.valueOf(size) + " / 5");


        LabelsView registertag_labels = helper.getView(R.id.registertag_labels);

        // Hide groups that have no child tags
        if (getItem(helper.getAdapterPosition()).getChildTagManageVOList().size() == 0) {
            helper.getView(R.id.registertag_name).setVisibility(View.GONE);
            helper.getView(R.id.registertag_labels).setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.registertag_name).getLayoutParams();
            // The original width and height are stored on the view under its own id the first time
            // it is collapsed, so a recycled holder that later binds a non-empty group can restore
            // them. The null check keeps a second collapse from storing 0 by 0.
            if (helper.getView(R.id.registertag_name).getTag(R.id.registertag_name) == null) {
                helper.getView(R.id.registertag_name).setTag(R.id.registertag_name, new int[]{layoutParams.width, layoutParams.height});
            }
            layoutParams.height =0;
            layoutParams.width =0;
        } else {
            helper.getView(R.id.registertag_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.registertag_labels).setVisibility(View.VISIBLE);
            // Restores the stored size only if this holder was collapsed before; otherwise the
            // layout's own params stay as they are.
            int[] nameSize = (int[]) helper.getView(R.id.registertag_name).getTag(R.id.registertag_name);
            if (nameSize != null) {
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.registertag_name).getLayoutParams();
                layoutParams.width = nameSize[0];
                layoutParams.height = nameSize[1];
            }
        }

        // Child tags become labels showing their tagName. Each label's data is the child bean,
        // which the select listener below serializes.
        registertag_labels.setLabels(item.getChildTagManageVOList(), new LabelsView.LabelTextProvider<TagBean.DataBean.ChildTagManageVOListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TagBean.DataBean.ChildTagManageVOListBean data) {

                return data.getTagName();
            }
        });

        registertag_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                // The count comes from this LabelsView's own selection, so the header counts this
                // group only, not the shared list.
                List<Integer> selectLabels = registertag_labels.getSelectLabels();

                int size = selectLabels.size();

                helper.setText(R.id.registertag_name, item.getTagName() + " " + String.valueOf(size) + " / 5");


            }
        });

        registertag_labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {

            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

                // The data goes through Gson into a JSONObject so tagId can be read as a string.
                // If the key is missing, the JSONException is caught, the list is left as it was,
                // and the listener still fires.
                String json = new Gson().toJson(data);
                if (isSelect) {
                    try {

                        isresh = 1;
                        JSONObject jsonObject = new JSONObject(json);

                        registertagId = jsonObject.getString("tagId");

                        registertagList.add(registertagId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    try {

                        isresh = 0;
                        JSONObject jsonObject = new JSONObject(json);

                        registertagId = jsonObject.getString("tagId");

                        // Walks backwards so remove(i) does not shift indexes still to be visited,
                        // and so every copy of the id is dropped: [a, b, a] minus a becomes [b].
                        for (int i = registertagList.size() - 1; i >= 0; i--) {

                            String stringId = registertagList.get(i);
                            if (stringId.equals(registertagId)) {
                                registertagList.remove(i);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                if (mOnregisterItemClickListener != null) {
                    mOnregisterItemClickListener.onItemClick(registertagList, isresh);
                }

            }
        });

        // Multi-select with at most five labels per group, matching the "/ 5" header. A minimum of
        // 0 lets the user clear every label. These settings are reapplied on each bind.
        registertag_labels.setSelectType(LabelsView.SelectType.MULTI);
        registertag_labels.setMaxSelect(5);
        registertag_labels.setMinSelect(0);


    }


}
