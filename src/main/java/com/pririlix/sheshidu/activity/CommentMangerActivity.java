/*
 * Runs the review-management screen: three tabs (all, praise, negative), each backed by one
 * fragment in a ViewPager, with a label, an underline view and a count badge per tab. Tapping a
 * tab row only moves the pager. The pager's onPageSelected callback then restyles the tabs, so
 * taps and swipes go through the same restyling code. Review counts come from a network request
 * keyed by the business id saved under "newbusinessId". That request runs when the view is set up
 * and again on every resume, and all subscriptions sit in one CompositeDisposable that is disposed
 * in onDestroy.
 */
package com.pririlix.sheshidu.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.MyFragmentPagerAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.fragment.ComentManagerAllfragment;
import com.pririlix.sheshidu.fragment.ComentManagerNegativefragment;
import com.pririlix.sheshidu.fragment.ComentManagerPraisefragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CommentMangerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;

    float cursorX = 0;

    private TextView btn_first, btn_third,btn_four;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view3)
    TextView view3;
    @BindView(R.id.view4)
    TextView view4;
    private ViewPager myviewpager;
    /**
     * Tab labels indexed by page position 0 to 2, in the same order as the fragments added to the
     * adapter in initView; onPageSelected depends on this alignment.
     */
    private TextView[] btnArgs;
    /**
     * Underline views indexed by page position, parallel to btnArgs.
     */
    private View[] viewarr;
    /**
     * Filled on the first page selection rather than in initView, because getWidth returns 0 until
     * the labels have been laid out.
     */
    private int[] widthArgs;
    /**
     * Collects every count-request subscription so onDestroy can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.btn_firstll)
    RelativeLayout btnFirstll;
    @BindView(R.id.btn_thirdll)
    RelativeLayout btnThirdll;
    @BindView(R.id.btn_fourll)
    RelativeLayout btnFourll;
    @BindView(R.id.tvNumb1)
    TextView tvNumb1;
    @BindView(R.id.tvNumb2)
    TextView tvNumb2;
    @BindView(R.id.tvNumb3)
    TextView tvNumb3;

    @Override
    public int getLayout() {
        return R.layout.activity_comment_manger;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout; those fields stay null until this
        // call.
        ButterKnife.bind(this);
    }
    @Override
    protected void intData() {
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back frame simply closes this screen.
                CommentMangerActivity.this.finish();
            }
        });
    }


    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("评价管理");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // The saved id must parse as a long; Long.valueOf throws NumberFormatException for text
        // that is not a number.
        httpgetCommentListCount(Long.valueOf(SpUtils.getString(this,"newbusinessId")));
        myviewpager = findViewById(R.id.myviewpager);
        btn_first = findViewById(R.id.btn_first);
        btn_third = findViewById(R.id.btn_third);
        btn_four  = findViewById(R.id.btn_four);
        // Order here is all, praise, negative, matching the order of fragment1, fragment2 and
        // fragment3 in the adapter list below.
        btnArgs = new TextView[]{btn_first, btn_third,btn_four};
        viewarr = new View[]{view1, view3,view4};
        myviewpager.setOnPageChangeListener(this);
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates one.
        myviewpager.setOffscreenPageLimit(3);
        btnFirstll.setOnClickListener(this);
        btnThirdll.setOnClickListener(this);
        btnFourll.setOnClickListener(this);
        ArrayList<Fragment> list = new ArrayList<>();
        Fragment fragment1 = new ComentManagerAllfragment();
        list.add(fragment1);
        Fragment fragment2=new ComentManagerPraisefragment();
        list.add(fragment2);
        Fragment fragment3=new ComentManagerNegativefragment();
        list.add(fragment3);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        myviewpager.setAdapter(adapter);
        // Sets the page-0 look by hand because ViewPager does not fire onPageSelected for the page
        // shown when the adapter is first set.
        view1.setVisibility(View.VISIBLE);
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    //重置按钮的颜色
    public void resetButtonColor() {
        // Returns all three labels to normal black text and hides every underline; onPageSelected
        // calls this before highlighting exactly one tab.
        btn_first.setTextColor(getResources().getColor(R.color.black_text));
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_third.setTextColor(getResources().getColor(R.color.black_text));
        btn_third.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_four.setTextColor(getResources().getColor(R.color.black_text));
        btn_four.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view1.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Each tab row maps to a page index (0, 1, 2). setCurrentItem fires onPageSelected, which
        // does the restyling; tapping the tab that is already selected changes nothing.
        switch (v.getId()) {
            case R.id.btn_firstll:
                myviewpager.setCurrentItem(0);
                break;
            case R.id.btn_thirdll:
                myviewpager.setCurrentItem(1);
                break;
            case R.id.btn_fourll:
                myviewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }


    /**
     * arg0 must be 0 to 2 to index the arrays. For example, selecting page 2 resets all tabs, then
     * shows view4 and makes btn_four bold in #D9000000, which is black with partial alpha.
     */
    public void onPageSelected(int arg0) {
        if (widthArgs == null) {
            widthArgs = new int[]{
                    btn_first.getWidth(),
                    btn_third.getWidth(),
                    btn_four.getWidth()
            };
        }
        resetButtonColor();
        viewarr[arg0].setVisibility(View.VISIBLE);
        btnArgs[arg0].setTextColor(Color.parseColor("#D9000000"));
        btnArgs[arg0].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    @SuppressLint("CheckResult")
    private void httpgetCommentListCount(long business) {
        ApiServer api = RetrofitUtils.getIntance().create(ApiServer.class);
        disposables.add(api.getCommentListCount(business)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String body =  responseBody.string();
                            JSONObject rootJson = new JSONObject(body);
                            String status = rootJson.getString("status");
                            String msg = rootJson.getString("msg");
                            if (status.equals("0")){
                                String datata = rootJson.getString("data");
                                JSONObject root = new JSONObject(datata);
                                if (!root.getString("total").equals("0")){
                                    tvNumb1.setVisibility(View.VISIBLE);
                                    tvNumb1.setText("(" + root.getString("total")+")");
                                }else{
                                    tvNumb1.setVisibility(View.INVISIBLE);
                                }
                                if (!root.getString("good").equals("0")){
                                    tvNumb2.setVisibility(View.VISIBLE);
                                    tvNumb2.setText("(" + root.getString("good")+")");
                                }else{
                                    tvNumb2.setVisibility(View.INVISIBLE);
                                }
                                if (!root.getString("poor").equals("0")){
                                    tvNumb3.setVisibility(View.VISIBLE);
                                    tvNumb3.setText("(" + root.getString("poor")+")");
                                }else{
                                    tvNumb3.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                ToastUtil.showShort(CommentMangerActivity.this,msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or stream failures are only printed; the badges keep whatever
                        // they showed before.
                        System.out.print(throwable);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the counts every time the screen comes back to the foreground, on top of the
        // request made in initView.
        httpgetCommentListCount(Long.valueOf(SpUtils.getString(this,"newbusinessId")));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops any pending response from updating views of a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
