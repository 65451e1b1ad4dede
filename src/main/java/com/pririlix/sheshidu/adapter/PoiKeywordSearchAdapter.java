/*
 * RecyclerView adapter for keyword search results. Each PoiAddressBean row shows its detail
 * address and the joined province, city, district and text. Tapping the row logs all its fields,
 * including the coordinates, and closes the host screen.
 */
package com.pririlix.sheshidu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.activity.PoiKeywordSearchActivity;
import com.pririlix.sheshidu.bean.PoiAddressBean;

import java.util.List;

public class PoiKeywordSearchAdapter  extends  RecyclerView.Adapter<PoiKeywordSearchAdapter.MyViewHolder>{
    Context mContext ;
    List<PoiAddressBean> poiAddressBean ;


    /**
     * The list is kept by reference. The context must be a PoiKeywordSearchActivity, since a row
     * tap casts it to one.
     */
    public  PoiKeywordSearchAdapter(Context context,List<PoiAddressBean> poiAddressBean){
        this.poiAddressBean = poiAddressBean;
        this.mContext = context;
    }


    class MyViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_detailAddress ;
        TextView tv_content ;
        LinearLayout ll_item_layout ;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_detailAddress = itemView.findViewById(R.id.tv_detailAddress);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_item_layout = itemView.findViewById(R.id.ll_item_layout);
        }
    }

    @NonNull
    @Override
    public PoiKeywordSearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_poi_keyword_search,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The click listener below captures this bean, so a tap logs the row that was bound
            // here.
            PoiAddressBean poiAddressBeans = poiAddressBean.get(position);
        holder.tv_detailAddress.setText(poiAddressBeans.getDetailAddress());
        holder.tv_content.setText(poiAddressBeans.getProvince()+poiAddressBeans.getCity()+poiAddressBeans.getDistrict()+poiAddressBeans.getText());

        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs and then finishes the activity; no result is set before finish.
                Log.e("位置打印:",poiAddressBeans.getDetailAddress()+"--"+poiAddressBeans.getProvince()+"--"+
                        poiAddressBeans.getCity()+"--"+  poiAddressBeans.getDistrict()+"--"+ poiAddressBeans.getText()+"--"+
                        poiAddressBeans.getLatitude()+"--"+poiAddressBeans.getLongitude());
            ((PoiKeywordSearchActivity)mContext).finish();    }
        });



    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(poiAddressBean!=null){
            return poiAddressBean.size() ;
        }else{
            return  0 ;
        }
    }
}
