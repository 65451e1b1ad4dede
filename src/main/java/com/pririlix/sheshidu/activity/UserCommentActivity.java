/*
 * Shows a four-tab review screen. A ViewPager holds four fragments, and a header row of four
 * tappable containers, each with a label, an underline and a count, mirrors the selected page.
 * Tapping a container moves the pager, and the pager's onPageSelected callback then resets every
 * label and underline and highlights the one at the new index, so all header arrays and the
 * adapter list must share one order. Each time the screen resumes it fetches per-tab review counts
 * for the merchant id stored in SpUtils, and onPause disposes that request so a late reply does
 * not write to a paused screen.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pririlix.sheshidu.fragment.UserComentAllfragment;
import com.pririlix.sheshidu.fragment.UserComentNegativefragment;
import com.pririlix.sheshidu.fragment.UserComentPraisefragment;
import com.pririlix.sheshidu.fragment.UserComentSlideShowfragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UserCommentActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.view3)
    TextView view3;
    @BindView(R.id.view4)
    TextView view4;
    private ViewPager myviewpager;
    private TextView btn_first;
    private TextView btn_second;
    private TextView btn_third;
    private TextView btn_four;
    /**
     * Header label widths, taken lazily at the first page selection rather than in initView,
     * because getWidth returns 0 before layout has run.
     */
    private int[] widthArgs;
    float cursorX = 0;
    /**
     * Handle for the count request in flight; set by httpgetCommentListCount, then disposed and
     * cleared in onPause.
     */
    private Disposable commentCountDisposable;
    /**
     * Tab labels and underlines indexed by page position 0..3. onPageSelected indexes both arrays
     * with the pager position, so their order must match the fragment list built in initView.
     */
    private TextView[] btnArgs;
    private View[] viewarr;
    @BindView(R.id.btn_firstll)
    RelativeLayout btnFirstll;
    @BindView(R.id.btn_fourll)
    RelativeLayout btnFourll;
    @BindView(R.id.btn_secondll)
    RelativeLayout btnSecondll;
    @BindView(R.id.btn_thirdll)
    RelativeLayout btnThirdll;
    @BindView(R.id.tvNumb1)
    TextView tvNumb1;
    @BindView(R.id.tvNumb2)
    TextView tvNumb2;
    @BindView(R.id.tvNumb3)
    TextView tvNumb3;
    @BindView(R.id.tvNumb4)
    TextView tvNumb4;

    @Override
    public int getLayout() {
        return R.layout.activity_user_comment;
    }

    @Override
    protected void initView() {
        baseTitle.setTextSize(18f);
        baseTitle.setText("用户评价");
        baseTitle.setTextColor(Color.parseColor("#000000"));


        myviewpager = findViewById(R.id.myviewpager);
        btn_first = findViewById(R.id.btn_first);
        btn_second = findViewById(R.id.btn_second);
        btn_third = findViewById(R.id.btn_third);
        btn_four = findViewById(R.id.btn_four);

        btnArgs = new TextView[]{btn_first, btn_second, btn_third, btn_four};
        viewarr = new View[]{view1, view2, view3, view4};


        myviewpager.setOnPageChangeListener(this);
        // With four pages, a limit of 4 covers the three non-visible pages from any position, so
        // no fragment is torn down and rebuilt while switching tabs.
        myviewpager.setOffscreenPageLimit(4);//设置预加载的条目个数


        //初始化头部各个Button对象
        btnFirstll.setOnClickListener(this);
        btnSecondll.setOnClickListener(this);
        btnThirdll.setOnClickListener(this);
        btnFourll.setOnClickListener(this);

        // The order of this list is the page index that onClick, btnArgs, viewarr and the tvNumb
        // count labels all rely on.
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new UserComentAllfragment());
        fragmentArrayList.add(new UserComentSlideShowfragment());
        fragmentArrayList.add(new UserComentPraisefragment());
        fragmentArrayList.add(new UserComentNegativefragment());

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
        myviewpager.setAdapter(myFragmentPagerAdapter);

        //设置btnText初始状态

        view1.setVisibility(View.VISIBLE);

        // ViewPager does not fire onPageSelected for the initial page when the adapter is set, so
        // page 0's underline and bold label are applied here by hand.
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    //清除全部按钮字体的颜色设置
    public void resetButtonColor() {
        // Puts all four tabs in the unselected state. onPageSelected calls this first and then
        // restyles one tab, so exactly one underline is visible afterwards.
        btn_first.setTextColor(getResources().getColor(R.color.black_text));
        btn_first.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_second.setTextColor(getResources().getColor(R.color.black_text));
        btn_second.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_third.setTextColor(getResources().getColor(R.color.black_text));
        btn_third.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_four.setTextColor(getResources().getColor(R.color.black_text));
        btn_four.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // INVISIBLE rather than GONE keeps each underline's space, so the header does not reflow
        // when the selection moves.
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through UserCommentActivity_ViewBinding; until this runs,
        // those fields are null.
        ButterKnife.bind(this);


    }

    @Override
    protected void intData() {

        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Maps each header container to its page index. setCurrentItem then triggers
        // onPageSelected, which does the restyling, so this method changes no views itself.
        switch (v.getId()) {

            case R.id.btn_firstll: {
                myviewpager.setCurrentItem(0);
                break;
            }
            case R.id.btn_secondll: {
                myviewpager.setCurrentItem(1);
                break;
            }
            case R.id.btn_thirdll: {
                myviewpager.setCurrentItem(2);
                break;
            }
            case R.id.btn_fourll: {
                myviewpager.setCurrentItem(3);
                break;
            }


        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (widthArgs == null) {
            widthArgs = new int[]{btn_first.getWidth(), btn_second.getWidth(), btn_third.getWidth(),
                    btn_four.getWidth()};
        }

        //设置当前的头部按钮文本颜色
        resetButtonColor();
        // position comes from the pager and is 0..3 for this four-page adapter, matching the
        // length of both arrays. #D9000000 is black with alpha 0xD9, about 85% opaque.
        viewarr[position].setVisibility(View.VISIBLE);
        btnArgs[position].setTextColor(Color.parseColor("#D9000000"));
        btnArgs[position].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is stored as a string and parsed here; a non-numeric value makes Long.valueOf
        // throw NumberFormatException inside onResume. Fetching on every resume refreshes the
        // counts after the user returns from another screen.
        long merchatBusinessId = Long.valueOf(SpUtils.getString(UserCommentActivity.this, "merchatBusinessId"));
        httpgetCommentListCount(merchatBusinessId);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing stops the callbacks from running after pause, and nulling the field makes a
        // second onPause a no-op. The next onResume starts a fresh request.
        if (commentCountDisposable != null) {
            commentCountDisposable.dispose();
            commentCountDisposable = null;
        }
    }

    private void httpgetCommentListCount(long merchatBusinessId) {

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // which the view updates in the callback need. The returned Disposable is kept for
        // onPause.
        commentCountDisposable = RetrofitUtils.getIntance().create(ApiServer.class).getCommentListCount(merchatBusinessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {

                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Status "0" means success. Any other status shows the server's msg
                            // and leaves the counts already on screen unchanged.
                            if (status.equals("0")) {
                                // data is read as a string and parsed again. getString turns a
                                // nested object into its JSON text, so this works whether the
                                // server sends an object or a JSON string.
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);

                                // total, pic, good and poor fill tvNumb1..4 in tab order. A count
                                // of "0" hides its label with INVISIBLE; any other value is shown
                                // in parentheses, so a total of 12 gives "(12)". Numeric values
                                // are compared by their string form, so both 0 and "0" hide the
                                // label.
                                if (!jsonObject1.getString("total").equals("0")) {
                                    tvNumb1.setVisibility(View.VISIBLE);
                                    tvNumb1.setText("(" + jsonObject1.getString("total") + ")");
                                } else {
                                    tvNumb1.setVisibility(View.INVISIBLE);
                                }
                                if (!jsonObject1.getString("pic").equals("0")) {
                                    tvNumb2.setVisibility(View.VISIBLE);
                                    tvNumb2.setText("(" + jsonObject1.getString("pic") + ")");
                                } else {
                                    tvNumb2.setVisibility(View.INVISIBLE);
                                }
                                if (!jsonObject1.getString("good").equals("0")) {
                                    tvNumb3.setVisibility(View.VISIBLE);
                                    tvNumb3.setText("(" + jsonObject1.getString("good") + ")");
                                } else {
                                    tvNumb3.setVisibility(View.INVISIBLE);
                                }
                                if (!jsonObject1.getString("poor").equals("0")) {
                                    tvNumb4.setVisibility(View.VISIBLE);
                                    tvNumb4.setText("(" + jsonObject1.getString("poor") + ")");
                                } else {
                                    tvNumb4.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                ToastUtil.showShort(UserCommentActivity.this, msg);
                            }

                        } catch (Exception e) {
                            // A missing key or a malformed body lands here and is only printed;
                            // the counts already on screen stay as they were.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and stream errors reach this consumer instead of the one above
                        // and are only printed, so the user sees no message.
                        System.out.print(throwable);

                    }
                });


    }


}
