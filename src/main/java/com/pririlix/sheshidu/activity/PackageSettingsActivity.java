/*
 * Shows the list of packages fetched from the server, titled as settings or as selection depending
 * on the "Clicktypes" intent extra. dataentry sends the request on an IO thread and handles the
 * reply on the main thread. A reply with status 0 switches between the list and an empty image,
 * hides the add-package card when the total is 10, and installs a new adapter built from the rows
 * and Clicktypes. Each onResume fetches again, and onDestroy clears the pending subscriptions.
 * Back finishes the screen, and package_set_meal opens NewPackageActivity.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.PackageSettingsAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BusinesssetmealBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PackageSettingsActivity extends BaseActivity {


    @BindView(R.id.package_recycle_view)
    RecyclerView packageRecycleView;
    @BindView(R.id.package_setmeal_layout)
    CardView packageSetmealLayout;
    @BindView(R.id.package_title)
    TextView packageTitle;
    @BindView(R.id.package_imagnull)
    ImageView packageImagnull;
    /**
     * Defaults to "1" when no extra is given. Only the value "0" switches the title to selection
     * mode, but the value is always passed to the adapter.
     */
    private String Clicktypes = "1";
    private PackageSettingsAdapter packageSettingsAdapter;
    private List<BusinesssetmealBean.DataBean.RowsBean> rows;
    /**
     * Holds every request subscription so that onDestroy can dispose them before callbacks touch
     * views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {


        // This title stays when the intent carries no "Clicktypes" extra.
        packageTitle.setText("套餐设置");
        if (getIntent().getStringExtra("Clicktypes") != null) {
            Clicktypes = getIntent().getStringExtra("Clicktypes");
            if (Clicktypes.equals("0")) {
                packageTitle.setText("套餐选择");
            } else {
                packageTitle.setText("套餐设置");
            }
        }

        // onResume also calls dataentry, so each return to this screen fetches the list again and
        // replaces the adapter.
        dataentry();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        packageRecycleView.setLayoutManager(linearLayoutManager);


    }


    /**
     * 数据录入
     */
    private void dataentry() {
        // The network call runs on Schedulers.io, and the results are observed on the main thread
        // because the success consumer changes view visibility and sets the adapter.
        disposables.add(RetrofitUtils.getIntance().create(ApiServer.class)
                .getbusinesssetmeal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BusinesssetmealBean>() {
                    @Override
                    public void accept(BusinesssetmealBean businesssetmealBean) throws Exception {
                        int status = businesssetmealBean.getStatus();
                        String msg = businesssetmealBean.getMsg();
                        if (status == 0) {
                            BusinesssetmealBean.DataBean data = businesssetmealBean.getData();

                            int total = data.getTotal();
                            // Example: total 0 shows the empty image and hides the list, leaving
                            // the card unchanged. Total 3 shows the list and the card. Total 10
                            // shows the list but hides the card.
                            if (total > 0) {
                                packageImagnull.setVisibility(View.GONE);
                                packageRecycleView.setVisibility(View.VISIBLE);
                                if (total == 10) {
                                    packageSetmealLayout.setVisibility(View.GONE);
                                } else {
                                    packageSetmealLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                packageImagnull.setVisibility(View.VISIBLE);
                                packageRecycleView.setVisibility(View.GONE);
                            }

                            // rows is taken even when total is 0, and each response builds a new
                            // adapter instead of updating the existing one.
                            rows = data.getRows();

                            packageSettingsAdapter = new PackageSettingsAdapter(PackageSettingsActivity.this, R.layout.item_packagsesetting, rows, Clicktypes);
                            packageRecycleView.setAdapter(packageSettingsAdapter);


                        } else {
                            // Any status other than 0 only shows msg in a toast. Concatenating
                            // with "" makes the text non-null even when msg is null.
                            ToastUtil.showShort(PackageSettingsActivity.this, "" + msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are only printed to standard output, and the screen keeps
                        // whatever it showed before.
                        System.out.print(throwable);
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ackagesettings;
    }

    @Override
    protected void onResume() {
        super.onResume();
        dataentry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's window. The
        // returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before the activity tears down, so no callback runs against a
        // destroyed screen.
        disposables.clear();
        super.onDestroy();
    }

    @OnClick({R.id.package_black, R.id.package_set_meal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.package_black:
                finish();
                break;
            case R.id.package_set_meal:
                skipActivity(NewPackageActivity.class);
                break;
        }
    }
}
