/*
 * ListView adapter for address choices, one row per PoiBean. Each row shows its title, a check
 * mark when selected and, except for the location row, the joined city, ad and snippet text.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.bean.PoiBean;

import java.util.List;

/**
 * 当前页面描述：点击定位地址适配器
 */
public class PoiAdapter extends BaseAdapter {

    Context context;
    List<PoiBean> data;

    public PoiAdapter(Context context, List<PoiBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row rather than reusing convertView, and ViewHolder.get fetches
        // the child views from it.
        convertView = View.inflate(context, R.layout.item_select_address, null);
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        TextView tv_address = ViewHolder.get(convertView, R.id.tv_address);
        ImageView iv_checked = ViewHolder.get(convertView, R.id.iv_checked);
        PoiBean poiBean = data.get(position);
        // The check mark uses INVISIBLE so unselected rows keep their layout width, while an isLoc
        // row drops the address line entirely with GONE.
        if (poiBean.isSelected()) {
            iv_checked.setVisibility(View.VISIBLE);
        } else {
            iv_checked.setVisibility(View.INVISIBLE);
        }
        if (poiBean.isLoc()) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
        }
        tv_title.setText(poiBean.getTitleName());
        tv_address.setText(poiBean.getCityName() + poiBean.getAd() + poiBean.getSnippet());
        return convertView;
    }
}
