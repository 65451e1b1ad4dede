/*
 * Builds a gathering from one of two modes, then validates it and hands it to a preview screen.
 * The two modes are tapped on tvBc (type "2") and tvSj (type "1"). initView stamps the current
 * minute into thisTime and wires text watchers. onViewClicked handles every tap: the pickers write
 * into TextViews, and the "next" case reads those TextViews back for validation. onActivityResult
 * fills nameData and tvTchoose from the package screen opened with request code 1. The type field
 * decides which rows are shown, which fields are required and how the person counts are bundled,
 * and addDate shifts "yyyy-MM-dd HH:mm" strings by hours to give the time pickers their starting
 * points.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pririlix.sheshidu.Dialog.CustomDatePickers;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BusinesssetmealBean;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Description：发起我的局的页面
 */
public class InitiatingBureauActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_maxpeoplr)
    TextView tvMaxpeoplr;
    @BindView(R.id.tv_minpeoplr)
    TextView tvMinpeoplr;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_tchoose)
    TextView tvTchoose;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_xiwei)
    EditText etXiwei;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.pesonView)
    View pesonView;
    @BindView(R.id.LLpersons)
    LinearLayout LLpersons;
    @BindView(R.id.llpeson)
    LinearLayout llpeson;
    @BindView(R.id.xiweiLL)
    LinearLayout xiweiLL;
    @BindView(R.id.tvpeson)
    TextView tvpeson;
    @BindView(R.id.tvname)
    TextView tvname;

    /**
     * Thirty wheel entries for the person pickers, with single digits padded by one leading space.
     * The select listeners trim before writing, so wheel index i always yields the number i+1:
     * index 4 gives " 5", which is written as "5" and later parsed by Integer.valueOf.
     */
    private String[] list = {
            " 1",
            " 2",
            " 3",
            " 4",
            " 5",
            " 6",
            " 7",
            " 8",
            " 9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18","19","20",
            "21",
            "22",
            "23",
            "24",
            "25",
            "26",
            "27",
            "28",
            "29",
            "30"};

    /**
     * Kept in a field because the finish and cancel buttons wired inside the builder's custom
     * layout must reach the built picker. It is replaced with a new instance on every min or max
     * tap.
     */
    private OptionsPickerView personalpicker;
    @BindView(R.id.tvSj)
    TextView tvSj;
    @BindView(R.id.tvBc)
    TextView tvBc;

    /**
     * Package returned by the package screen in onActivityResult; null until a result with code 2
     * arrives. It is sent on as "dataBean".
     */
    private BusinesssetmealBean.DataBean.RowsBean nameData;
    /**
     * "2" is the default mode (people range: name, min, max). "1" is the seat mode (a single seat
     * count). Only the tvBc and tvSj taps change it.
     */
    private String type = "2";
    /**
     * Pieces of the current time, used only to assemble thisTime in initView.
     */
    private String yyyy, mm, dd, hh, mms;
    /**
     * Current time as "yyyy-MM-dd HH:mm", captured once in initView and never refreshed, so picker
     * starting points stay tied to the moment the screen was set up.
     */
    private String thisTime;
    private CustomDatePickers customDatePickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void intData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_package_selection;
    }

    @Override
    protected void initView() {
        // Next stays disabled until the name watcher below sees at least one character.
        tv_next.setEnabled(false);
        baseTitle.setTextSize(18);
        baseTitle.setText("发起我的局");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        Date date = new Date(System.currentTimeMillis());
        yyyy = new SimpleDateFormat("yyyy").format(date);
        mm = new SimpleDateFormat("MM").format(date);
        dd = new SimpleDateFormat("dd").format(date);
        hh = new SimpleDateFormat("HH").format(date);
        mms = new SimpleDateFormat("mm").format(date);
        // Same pattern as the one addDate and the validation parse with, so this string can be fed
        // straight into addDate.
        thisTime = yyyy + "-" + mm + "-" + dd + " " + hh + ":" + mms;
        //席位数不能为0
        etXiwei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact text "0" is replaced, so "00" or "05" pass through. Writing "1"
                // fires this watcher again, but "1" does not match, so there is no loop. The
                // selection call keeps the cursor after the new digit.
                if (s.toString().equals("0")) {
                    etXiwei.setText("1");
                    etXiwei.setSelection(etXiwei.getText().length());
                    ToastUtil.showShort(InitiatingBureauActivity.this, "最低设置一个席位");
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling and background follow the name length on every edit, so clearing the
                // name disables Next again.
                if (s.length() > 0) {
                    tv_next.setEnabled(true);
                    tv_next.setBackground(getDrawable(R.drawable.login_bg));
                } else {
                    tv_next.setEnabled(false);
                    tv_next.setBackground(getDrawable(R.drawable.personalname_pop));
                }
            }
        });
    }

    @OnClick({R.id.tv_next, R.id.rl_tchoose, R.id.rl_endtime, R.id.rl_starttime, R.id.base_back, R.id.rl_minpeoplr, R.id.rl_maxpeoplr, R.id.tvSj, R.id.tvBc})
    public void onViewClicked(View view) {
        // One handler serves every clickable view listed in @OnClick; an id not covered by a case
        // does nothing.
        switch (view.getId()) {
            case R.id.base_back://返回
                finish();
                break;
            case R.id.tvBc:
                // Range mode: shows the people-count rows, hides the seat row and restyles the two
                // mode tabs. Values already typed or picked in the other mode are not cleared.
                type = "2";
                llpeson.setVisibility(View.VISIBLE);
                LLpersons.setVisibility(View.VISIBLE);
                pesonView.setVisibility(View.VISIBLE);
                xiweiLL.setVisibility(View.GONE);
                tvBc.setBackground(getDrawable(R.mipmap.zujubgs));
                tvSj.setBackground(null);
                tvBc.setTextColor(getColor(R.color.black_text));
                tvSj.setTextColor(getColor(R.color.ablacks));
                tvBc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvpeson.setText("人数");
                tvname.setText("名称");
                etName.setHint("请输入组局名称，限20字以内");
                tvMaxpeoplr.setHint("请选择组局人数，人数上限30人");
                tvStarttime.setHint("请选择组局开始时间");
                tvEndtime.setHint("请选择组局结束时间");
                break;
            case R.id.tvSj:
                // Seat mode: the mirror of the tvBc case. It shows xiweiLL, hides the range rows
                // and relabels the name and time hints.
                type = "1";
                xiweiLL.setVisibility(View.VISIBLE);
                llpeson.setVisibility(View.GONE);
                LLpersons.setVisibility(View.GONE);
                pesonView.setVisibility(View.GONE);
                tvSj.setBackground(getDrawable(R.mipmap.zujubgss));
                tvBc.setBackground(null);
                tvSj.setTextColor(getColor(R.color.black_text));
                tvBc.setTextColor(getColor(R.color.ablacks));
                tvBc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvname.setText("活动名称");
                tvpeson.setText("席位数");
                etName.setHint("请输入活动名称，限20字以内");
                tvMaxpeoplr.setHint("请选择席位人数，人数上限30人");
                tvStarttime.setHint("请选择活动开始时间");
                tvEndtime.setHint("请选择活动结束时间");
                break;

            case R.id.rl_tchoose://选择套餐
                //选择套餐的点击事件
                if (DontDobleClickUtils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("Clicktypes", "0");
                    intent.setClass(this, PackageSettingsActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.rl_minpeoplr://最低人数选择
                try {
                    // Builds a fresh picker on each tap. Its select listener writes the trimmed
                    // list entry at the chosen index into tvMinpeoplr.
                    personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvMinpeoplr.setText(list[options1].trim());
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_personnumb, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // The custom layout supplies its own buttons. Finish calls returnData,
                            // which passes the current wheel position to the select listener
                            // above, then dismisses. Cancel only dismisses, so tvMinpeoplr keeps
                            // its old value.
                            final TextView submitTv = (TextView) v.findViewById(R.id.presonal_finish);
                            TextView cancelTv = (TextView) v.findViewById(R.id.presonal_cancel);

                            submitTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    personalpicker.returnData();
                                    personalpicker.dismiss();
                                }
                            });

                            cancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    personalpicker.dismiss();
                                }
                            });
                        }
                    })

                            .setLineSpacingMultiplier(2f)
                            .setDividerColor(Color.parseColor("#F6F6F6"))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setTextColorCenter(Color.parseColor("#FC6600"))
                            .setContentTextSize(16)
                            .isDialog(false)//是否显示为对话框样式
                            .setOutSideCancelable(false)//点击外部不dismiss
                            .build();
                    // The second-level options are null, so only one wheel of thirty values is
                    // shown.
                    personalpicker.setPicker(Arrays.asList(list), null);
                    personalpicker.show();
                } catch (Exception e) {
                    // Any failure while building or showing the picker is only printed; the tap
                    // then has no visible effect.
                    e.printStackTrace();
                }
                break;
            case R.id.rl_maxpeoplr://最高人数选择
                try {
                    // Same construction as the minimum picker but writes into tvMaxpeoplr. Min and
                    // max are chosen independently; max ≥ min is checked only in the tv_next case.
                    personalpicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvMaxpeoplr.setText(list[options1].trim());
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_personnumb, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView submitTv = (TextView) v.findViewById(R.id.presonal_finish);
                            TextView cancelTv = (TextView) v.findViewById(R.id.presonal_cancel);
                            submitTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    personalpicker.returnData();
                                    personalpicker.dismiss();
                                }
                            });
                            cancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    personalpicker.dismiss();
                                }
                            });
                        }
                    })
                            .setLineSpacingMultiplier(2f)
                            .setDividerColor(Color.parseColor("#F6F6F6"))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setTextColorCenter(Color.parseColor("#FC6600"))
                            .setContentTextSize(16)
                            .isDialog(false)//是否显示为对话框样式
                            .setOutSideCancelable(false)//点击外部不dismiss
                            .build();
                    personalpicker.setPicker(Arrays.asList(list), null);
                    personalpicker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_starttime://活动开始时间
                // addDate is called again for each argument below. Each call re-parses thisTime,
                // so all four results are the same string.
                Log.e("开始时间的log", addDate(thisTime, 13) + "--");
                // The start picker is built and opened at thisTime plus 13 hours. If the screen
                // was set up at 10:00, it opens at 23:00 the same day. The chosen "yyyy-MM-dd
                // HH:mm" text lands in tvStarttime.
                customDatePickers = new CustomDatePickers(this, new CustomDatePickers.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvStarttime.setText(time);
                    }
                }, addDate(thisTime, 13), "2080-01-01 23:59", addDate(thisTime, 13), null);
                customDatePickers.setIsLoop(true);
                customDatePickers.showSpecificTime(true);
                customDatePickers.show(addDate(thisTime, 13));
                break;
            case R.id.rl_endtime://活动结束时间
                // With no start chosen yet, the end picker is based on thisTime plus 1 hour with
                // looping on. Otherwise it is based on the chosen start plus 1 hour, with looping
                // off and a different fixed far-off string. Picking a start later does not reset
                // an end already chosen; the order is enforced only at tv_next.
                if (TextUtils.isEmpty(tvStarttime.getText().toString())) {
                    customDatePickers = new CustomDatePickers(this, new CustomDatePickers.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvEndtime.setText(time);
                        }
                    }, addDate(thisTime, 1), "2080-01-01 23:59", addDate(thisTime, 1), null);
                    customDatePickers.setIsLoop(true);
                    customDatePickers.showSpecificTime(true);
                    customDatePickers.show(addDate(thisTime, 1));
                } else {
                    customDatePickers = new CustomDatePickers(this, new CustomDatePickers.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvEndtime.setText(time);
                        }
                    }, addDate(tvStarttime.getText().toString(), 1), "2050-01-01 23:59", addDate(tvStarttime.getText().toString(), 1), null);
                    customDatePickers.setIsLoop(false);
                    customDatePickers.showSpecificTime(true);
                    customDatePickers.show(addDate(tvStarttime.getText().toString(), 1));
                }
                break;
            case R.id.tv_next://下一步
                // The same debounce helper, inverted: a tap it rejects returns without validating.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                try {
                    // Range mode requires name, start, max, min and a package, in that order, and
                    // the first missing one shows a toast and stops. Max may equal min; min 5 with
                    // max 3 is rejected.
                    if (type.equals("2")) {
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtil.showShort(this, "名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvStarttime.getText().toString())) {
                            ToastUtil.showShort(this, "开始时间不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvMaxpeoplr.getText().toString().trim())) {
                            ToastUtil.showShort(this, "人数不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvMinpeoplr.getText().toString().trim())) {
                            ToastUtil.showShort(this, "最低人数不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvTchoose.getText().toString().trim())) {
                            ToastUtil.showShort(this, "请选择套餐");
                            return;
                        }
                        if (Integer.valueOf(tvMaxpeoplr.getText().toString().trim()) < Integer.valueOf(tvMinpeoplr.getText().toString().trim())) {
                            ToastUtil.showShort(this, "人数不能低于最低参与人数");
                            return;
                        }
                        // End time is optional. When both are present they are parsed with the
                        // picker format, and an end equal to or earlier than the start is refused.
                        // A parse failure throws into the outer catch.
                        if (!TextUtils.isEmpty(tvStarttime.getText().toString()) && !TextUtils.isEmpty(tvEndtime.getText().toString())) {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
                            Date begin = df.parse(tvStarttime.getText().toString());
                            Date end = df.parse(tvEndtime.getText().toString());
                            if (end.getTime() < begin.getTime()) {
                                ToastUtil.showShort(this, "结束时间需大于开始时间");
                                return;
                            } else if (end.getTime() == begin.getTime()) {
                                ToastUtil.showShort(this, "结束时间需大于开始时间");
                                return;
                            }
                        }
                    } else {
                        // Seat mode requires a seat count instead of the min/max pair and does no
                        // numeric comparison. etXiwei's watcher keeps a bare "0" out.
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtil.showShort(this, "名称不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvStarttime.getText().toString())) {
                            ToastUtil.showShort(this, "开始时间不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(etXiwei.getText().toString().trim())) {
                            ToastUtil.showShort(this, "席位不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvTchoose.getText().toString().trim())) {
                            ToastUtil.showShort(this, "请选择套餐");
                            return;
                        }
                        if (!TextUtils.isEmpty(tvStarttime.getText().toString()) && !TextUtils.isEmpty(tvEndtime.getText().toString())) {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
                            Date begin = df.parse(tvStarttime.getText().toString());
                            Date end = df.parse(tvEndtime.getText().toString());
                            if (end.getTime() < begin.getTime()) {
                                ToastUtil.showShort(this, "结束时间需大于开始时间");
                                return;
                            } else if (end.getTime() == begin.getTime()) {
                                ToastUtil.showShort(this, "结束时间需大于开始时间");
                                return;
                            }
                        }
                    }
                    // Registers this activity with MyApp under its class name before moving on.
                    // This runs only after all checks pass.
                    MyApp.addDestoryActivity(this, "InitiatingBureauActivity");
                    Intent intent = new Intent(this, PublishPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // nameData is the object stored together with the tvTchoose text in
                    // onActivityResult.
                    bundle.putSerializable("dataBean", nameData);
                    bundle.putString("zjName", etName.getText().toString());
                    // Range mode sends the picked max and min. Seat mode sends the seat count as
                    // the maximum and a fixed "1" as the minimum. The end time is sent even when
                    // empty.
                    if (type.equals("2")) {
                        bundle.putString("zjMaxPerson", tvMaxpeoplr.getText().toString());
                        bundle.putString("zjMinPerson", tvMinpeoplr.getText().toString());
                    } else {
                        bundle.putString("zjMaxPerson", etXiwei.getText().toString());
                        bundle.putString("zjMinPerson", "1");
                    }
                    bundle.putString("zjStartTime", tvStarttime.getText().toString());
                    bundle.putString("zjEndTime", tvEndtime.getText().toString());
                    bundle.putString("type", type);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    // Exceptions from Integer.valueOf, date parsing or starting the preview are
                    // printed only, and the screen stays where it is.
                    e.printStackTrace();
                }
                break;
        }
    }

    //加时间（按小时）
    public static String addDate(String dateString, int interval) {
        // Parses with the same minute-precision pattern it formats with, then adds interval hours
        // through Calendar, which rolls over day, month and year. For example, 23:30 plus 1
        // becomes 00:30 of the next day, and a negative interval moves back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unparseable input, including an empty start time, yields "", and that empty string is
        // what the pickers then receive.
        if (date == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR_OF_DAY, interval);
        Date resultDate = cal.getTime();
        // Debug output of the shifted date on standard output.
        System.out.println("front:" + resultDate); //显示更新后的日期
        return format.format(resultDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 (the package screen) with result code 2 is handled. Any other
        // result, such as backing out, leaves the earlier package and tvTchoose unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    try {
                        // A null data intent or missing "nameData" extra throws here and is
                        // caught. tvTchoose is then not updated, so the "请选择套餐" check still blocks
                        // Next.
                        Bundle b = data.getExtras();
                        nameData = (BusinesssetmealBean.DataBean.RowsBean) b.getSerializable("nameData");
                        tvTchoose.setText(nameData.getNames());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }


}
