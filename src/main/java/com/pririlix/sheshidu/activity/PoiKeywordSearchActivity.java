/*
 * Runs a new asynchronous POI query on every text change. currentQuery always holds the most
 * recent query, and onPoiSearched drops replies for any other query, so a slow earlier search
 * cannot overwrite newer rows. The results, empty cases and failures all refill the one addresses
 * list and then notify the adapter.
 */
package com.pririlix.sheshidu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.SpMainLocationUtils;
import com.pririlix.sheshidu.adapter.PoiKeywordSearchAdapter;
import com.pririlix.sheshidu.bean.PoiAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索: AMap POI keyword search in the current city (SpMainLocationUtils "maincity") as the user
 * types; rows (PoiKeywordSearchAdapter) show the place and close the screen when tapped.
 */
public class PoiKeywordSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * The list given to the adapter; it is only cleared and refilled, never reassigned.
     */
    private final List<PoiAddressBean> addresses = new ArrayList<>();
    private PoiKeywordSearchAdapter adapter;
    /**
     * The latest query, or null when no result should be shown (empty text or a failed start).
     */
    private PoiSearch.Query currentQuery;

    @Override
    public int getLayout() {
        return R.layout.activity_poi_keyword_search;
    }

    @Override
    protected void initView() {
        RecyclerView recycle = findViewById(R.id.poi_recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiKeywordSearchAdapter(this, addresses);
        recycle.setAdapter(adapter);
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText keyword = findViewById(R.id.poi_keyword);
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke, trimmed, starts a search; all-space text counts as empty.
                search(s.toString().trim());
            }
        });
    }

    @Override
    protected void intData() {

    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // Nulling it makes any reply still in flight be ignored.
            currentQuery = null;
            addresses.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // The type is "" and the city comes from the "maincity" preference. Only page 0 of size 20
        // is requested, so the list never holds more than 20 rows.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", SpMainLocationUtils.getString(this, "maincity"));
        query.setPageSize(20);
        query.setPageNum(0);
        currentQuery = query;
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            // A search that cannot start clears the list as an empty keyword does, and also shows
            // a toast.
            currentQuery = null;
            addresses.clear();
            adapter.notifyDataSetChanged();
            Toast.makeText(this, "搜索失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Example: typing "ab" then "abc" starts two queries; if the "ab" reply arrives after
        // currentQuery became the "abc" query, it is dropped. A null result with a live query
        // passes this check and empties the list.
        if (currentQuery == null || (result != null && !currentQuery.equals(result.getQuery()))) {
            return;
        }
        addresses.clear();
        // A non-success code or a missing POI list leaves the list cleared.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                // PoiAddressBean takes longitude before latitude, both as strings, then title,
                // snippet, province, city and district name.
                addresses.add(new PoiAddressBean(String.valueOf(item.getLatLonPoint().getLongitude()),
                        String.valueOf(item.getLatLonPoint().getLatitude()), item.getTitle(), item.getSnippet(),
                        item.getProvinceName(), item.getCityName(), item.getAdName()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Required by the listener; single-item lookups are never started here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
}
