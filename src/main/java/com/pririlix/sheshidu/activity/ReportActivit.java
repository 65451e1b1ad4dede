/*
 * Lets the user file a report against a user or a piece of content, with a required text, a chosen
 * reason and up to three optional images. initView reads the intent extras to build a headline
 * with the reported name colored, then asks the presenter for the reasons that match the source;
 * tapping a reason stores its name for submit. Images come from the gallery picker, and
 * MyResultCallback stores their compressed paths in a static list shared with the grid's click
 * handling. Submit checks the text and the reason, then sends the form either through UploadUtil
 * with the images or as a direct multipart call. In both paths status "0" closes the screen, "401"
 * clears the stored token and restarts MainActivity, and any other status shows the server
 * message.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.UploadUtil;
import com.pririlix.sheshidu.adapter.GridImageAdapter;
import com.pririlix.sheshidu.adapter.OtherReportAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.OtherReportBean;
import com.pririlix.sheshidu.contract.OtherReportContract;
import com.pririlix.sheshidu.presenter.OtherReportPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also a TextWatcher on the report text so it can enforce the 200-character cap;
 * initView adds a second, anonymous watcher that only updates the counter.
 */
public class ReportActivit extends BaseActivity implements OtherReportContract.IOtherReportView, TextWatcher {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.report_name)
    TextView reportName;
    @BindView(R.id.report_text)
    TextView reportText;
    @BindView(R.id.report_text_layout)
    RelativeLayout reportTextLayout;
    @BindView(R.id.other_report_recycle)
    RecyclerView otherReportRecycle;
    @BindView(R.id.report_administration)
    LinearLayout reportAdministration;
    @BindView(R.id.report_edt)
    EditText reportEdt;
    @BindView(R.id.report_edit_remind)
    TextView reportEditRemind;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.report_Submit)
    TextView reportSubmit;
    /**
     * Source string from the "other" extra; it picks the headline branch, is passed to the reason
     * request, and is sent as the "source" form field.
     */
    private String otherid;
    private PopupWindow pop;
    /**
     * Holds only the subscription of the no-image submit so onDestroy can dispose it.
     */
    private Disposable submitDisposable;
    /**
     * Attached in initView and detached in onDestroy; the reason list it loads comes back through
     * showOtherReportData.
     */
    OtherReportContract.IOtherReportPresenter IOtherReportPresenter;

    /**
     * Set together with reporttypeName when a reason row is tapped; submit checks and sends only
     * the name.
     */
    private String reporttypeId;
    private String reporttypeName;
    /**
     * Name colored in the headline; the 弹幕 branch replaces it with the bracketed introduce text.
     */
    String nickName;
    /**
     * Reported user's id from the "nickId" extra, 0 when the extra is absent; sent as
     * informUserId.
     */
    long nickId;
    /**
     * Item id from the "ids" extra, 0 when absent; sent as the "ids" form field.
     */
    private long ids;
    /**
     * 绑定布局文件
     *
     * @return 布局文件ID
     */


    @Override
    public int getLayout() {
        // Pan mode shifts the window instead of resizing it when the keyboard opens over the text
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_report;
    }

    /**
     * Grid of picked images; its data is also handed back to the picker as the current selection.
     */
    private GridImageAdapter adapter;
    /**
     * Compressed paths of the picked images, in pick order. It is static because the static
     * MyResultCallback writes it, and it has no activity reference. initView clears it, and it
     * stays null until the first gallery result; submit checks it for null or empty to choose the
     * upload path.
     */
    private static ArrayList<String> reportimagpanth;
    /**
     * Empty starting list for the grid; picker results later replace the adapter's list through
     * setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One limit shared by the grid (setSelectMax) and the picker (maxSelectNum).
     */
    private int maxSelectNum = 3;

    @Override
    protected void initView() {
        // The static list outlives the activity, so it is reset here; otherwise paths picked on an
        // earlier report screen could be uploaded with this one.
        reportimagpanth = null;
        // otherid is dereferenced with equals only when nickName is non-null, but it is always
        // passed to the reason request and, on submit, put in the form.
        otherid = getIntent().getStringExtra("other");
        baseTitle.setText("举报");
        baseTitle.setTextSize(18);
        baseBackimg.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_report_cloes));
        nickName = getIntent().getStringExtra("nickName");
        nickId = getIntent().getLongExtra("nickId", 0);
        ids = getIntent().getLongExtra("ids", 0);
        String introduce = getIntent().getStringExtra("introduce");
        // Without a nickName the headline and intro keep their layout defaults; each branch below
        // builds one sentence and colors only the name inside it.
        if (nickName != null) {
            if (otherid.equals("动态")) {
                String otherDynamic = "举报 " + nickName + " 的动态";
                // gender holds the start offset of the name; indexOf returns the first match, so
                // the span starts there.
                int gender = otherDynamic.indexOf(nickName);
                int endName = gender + nickName.length();
                SpannableStringBuilder style = new SpannableStringBuilder(otherDynamic);

                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.imageback)), gender, endName, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportName.setText(style);
                // A string's indexOf on itself is 0, so the black span covers the whole introduce
                // text; introduce must be non-null in this branch.
                int introSource = introduce.indexOf(introduce);
                int endSource = introSource + introduce.length();
                SpannableStringBuilder sourstyle = new SpannableStringBuilder(introduce);
                sourstyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), introSource, endSource, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportText.setText(sourstyle);
            } else if (otherid.equals("个人主页")) {
                String information = "举报 " + nickName + " 个人资料违规（包含昵称,头像，签名，背景）";
                int startname = information.indexOf(nickName);
                int endname = startname + nickName.length();
                SpannableStringBuilder nametyle = new SpannableStringBuilder(information);
                nametyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.imageback)), startname, endname, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportName.setText(nametyle);
                reportTextLayout.setVisibility(View.GONE);
            } else if (otherid.equals("私信")) {
                String user = "举报 " + nickName + " 用户";
                // For nickName "Ann" the text is "举报 Ann 用户"; the three-character prefix puts the
                // start at 3 and the end at 6, so characters 3 to 5 are colored.
                int indexuser = user.indexOf(nickName);
                int userend = indexuser + nickName.length();
                SpannableStringBuilder userstyle = new SpannableStringBuilder(user);
                userstyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.imageback)), indexuser, userend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportName.setText(userstyle);
                reportTextLayout.setVisibility(View.GONE);

            } else if (otherid.equals("评论")) {
                String  commens="举报 "+nickName + " 评论";
                int indexcomment = commens.indexOf(nickName);
                int commentend = indexcomment + nickName.length();
                SpannableStringBuilder commenstyle = new SpannableStringBuilder(commens);
                commenstyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.imageback)), indexcomment, commentend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportName.setText(commenstyle);
                reportTextLayout.setVisibility(View.GONE);
            } else if (otherid.equals("评论回复")) {
                String  commens="举报 "+nickName + " 评论回复";
                int indexcomment = commens.indexOf(nickName);
                int commentend = indexcomment + nickName.length();

                SpannableStringBuilder commenstyle = new SpannableStringBuilder(commens);
                commenstyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.imageback)), indexcomment, commentend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportName.setText(commenstyle);
                reportTextLayout.setVisibility(View.GONE);

            } else if (otherid.equals("弹幕")) {
                // Here the colored part is the introduce text in brackets: "hi" becomes "[ hi ]",
                // found at offset 4 after the four-character prefix, ending at 10.
                nickName = "[ " + introduce + " ]";
                String  reportdamu="举报这条"+nickName + " 弹幕";
                int tindexdamu = reportdamu.indexOf(nickName);
                int damuend = tindexdamu + nickName.length();
                SpannableStringBuilder comstyle = new SpannableStringBuilder(reportdamu);
                comstyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.imageback)), tindexdamu, damuend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportName.setText(comstyle);
                reportTextLayout.setVisibility(View.GONE);

            } else if (otherid.equals("悬赏")) {
                // Bounty reports show both the headline and the intro text, like the 动态 branch.
                String user = "举报 " + nickName + " 的悬赏";
                int indexuser = user.indexOf(nickName);
                int userend = indexuser + nickName.length();
                SpannableStringBuilder userstyle = new SpannableStringBuilder(user);
                userstyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.imageback)), indexuser, userend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportName.setText(userstyle);
                // As in the 动态 branch, intsource is 0 and endsource is the full length, so the
                // whole introduce text is colored.
                int intsource = introduce.indexOf(introduce);
                int endsource = introduce.length() + intsource;
                SpannableStringBuilder sourcestyle = new SpannableStringBuilder(introduce);
                sourcestyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), intsource, endsource, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                reportText.setText(sourcestyle);

            }
        }
        IOtherReportPresenter = new OtherReportPresenter();
        // The view is attached before the request for this source's reasons is made; the reply is
        // handled in showOtherReportData.
        IOtherReportPresenter.attachView(this);
        IOtherReportPresenter.requestOtherReportData(otherid);
        // Three-column vertical grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReportActivit.this, 3, GridLayoutManager.VERTICAL, false);
        RecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(ReportActivit.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        RecyclerView.setAdapter(adapter);
        // Tapping a tile opens a preview by media type: 2 plays a video, 3 plays audio, and any
        // other value opens the image preview at the tapped position.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList1 = adapter.getData();
            // The size check skips an empty list before get(position) is called.
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    default:
                        // 预览图片

                        PictureSelector.create(ReportActivit.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())  // 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)// 是否可预览下载功能
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList1);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(ReportActivit.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(ReportActivit.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                }
            }

        });
        // This second listener removes the tile and the compressed path at the same index, keeping
        // the grid and the upload list aligned; before any picker result the list is null and the
        // click does nothing.
        adapter.setmOnItemClickListener(new GridImageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (reportimagpanth != null) {
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinding the items after the removed position lets them pick up their new,
                    // shifted positions.
                    adapter.notifyItemRangeChanged(position, selectList.size());
                    reportimagpanth.remove(position);
                }
            }
        });
        // The hint is wrapped in a 14sp AbsoluteSizeSpan so its size is fixed whatever text size
        // the EditText uses.
        SpannableString ss = new SpannableString("请输入举报说明");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reportEdt.setHint(new SpannedString(ss));
        // This watcher only refreshes the counter from s; the activity itself is added next as the
        // watcher that enforces the cap.
        reportEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter is current length over the cap, e.g. 57 characters show "57/200".
                int number = s.length();
                reportEditRemind.setText(number + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        reportEdt.addTextChangedListener(this);
    }

    /**
     * Assigned in the instance initializer below, which runs during construction, so it exists
     * before initView passes it to the GridImageAdapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener;
    /**
     * Text captured in beforeTextChanged; the activity's onTextChanged and afterTextChanged read
     * its length.
     */
    private CharSequence temp;

    {
        onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens an image-only picker capped at maxSelectNum, with compression on and the
                // grid's current data as the preselection, so reopening edits the existing set and
                // the result replaces it.
                PictureSelector.create(ReportActivit.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .isPageStrategy(true)// 是否开启分页策略
                        .isWithVideoImage(false)// 图片和视频是否可以同选
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // 如果图片或者视频宽高正常，以视频为主,隐藏时长及大小单位
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                        .isOriginalImageControl(false)// 是否显示原图控制按钮
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isEnablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .imageFormat(PictureMimeType.PNG)
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .synOrAsy(false)//同步true或异步false 压缩 默认同步
                        .isGif(true)
                        .isOpenClickSound(false)// 是否开启点击声音
                        .selectionData(adapter.getData())// 是否传入已选图片
                        .cutOutQuality(90)// 裁剪输出质量 默认100%
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new MyResultCallback(adapter));

            }
        };

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the text for the two later callbacks.
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same counter as the anonymous watcher, read through temp.
        int number = temp.length();
        reportEditRemind.setText(number + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Above 200 characters a toast is shown, the text is cut to its first 200, and the cursor
        // is moved to the end, since setText resets the selection.
        if (temp.length() > 200) {
            ToastUtil.showShort(ReportActivit.this, "最多输入200字");
            reportEdt.setText(s.toString().substring(0, 200));
            reportEdt.setSelection(200);
        }
    }

    @Override
    public void showOtherReportData(OtherReportBean otherReportBean) {
        // Data is read before the status check; only status 0 builds the reason list, and any
        // other status leaves it empty with no message.
        OtherReportBean.DataBean ortherReportDate = otherReportBean.getData();
        if (otherReportBean.getStatus() == 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            otherReportRecycle.setLayoutManager(manager);
            // This local OtherReportAdapter is separate from the image grid field of the same
            // name.
            OtherReportAdapter adapter = new OtherReportAdapter(this, ortherReportDate);
            otherReportRecycle.setAdapter(adapter);
            adapter.setOnItemClickLinsenter(new OtherReportAdapter.OnItemClickLinsenter() {
                @Override
                public void onCallBack(String name, String id) {
                    // The tapped name is what submit requires and sends as "reason".
                    reporttypeName = name;
                    reporttypeId = id;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result delivered through onActivityResult for CHOOSE_REQUEST; this route replaces the
        // grid's list but does not touch reportimagpanth.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : images) {

                    }
                    adapter.setList(images);
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Static and holding the grid only through a WeakReference, so a pending picker result does
     * not keep the activity alive; it reaches the path list through the static field.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private String reportcompressPath;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Each result rebuilds the whole list from the returned set, e.g. keeping two old
            // images and adding one gives three paths in pick order.
            reportimagpanth = new ArrayList<>();
            for (LocalMedia media : result) {
                // Compressed output from isCompress(true); these paths, not the originals, are
                // what gets uploaded.
                reportcompressPath = media.getCompressPath();
                reportimagpanth.add(reportcompressPath);
                Log.e("hsdfkjsdfsjdf", reportimagpanth.size() + "");
            }
            // If the grid has been collected, the paths are still stored but no grid is refreshed.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }


        @Override
        public void onCancel() {

        }
    }


    /**
     * 初始化相应监听
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and only then are the @BindView fields filled.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_back, R.id.report_Submit, R.id.report_administration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.report_Submit: {
                // The whole submit runs only when isTwoFastClick returns true.
                if (DontDobleClickUtils.isTwoFastClick()) {
                    String content = reportEdt.getText().toString().trim();
                    // The trimmed text must not be empty, so text of only spaces is rejected.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShort(ReportActivit.this, "请输入举报补充说明");
                        return;
                    }
                    // A reason has to be chosen from the list; reporttypeId is not checked.
                    if (TextUtils.isEmpty(reporttypeName)) {
                        ToastUtil.showShort(ReportActivit.this, "请选择举报类型");
                        return;
                    }
                    Log.e("reportparams", reportimagpanth+"");
                    HashMap<String, String> reportparams = new HashMap<>();
                    // Form fields shared by both send paths; ids and informUserId become "0" when
                    // their extras were missing.
                    reportparams.put("content", content);
                    reportparams.put("ids", ids+"");
                    reportparams.put("informUserId", nickId+"");
                    reportparams.put("reason", reporttypeName);
                    reportparams.put("source", otherid);
                    // With at least one compressed path the report goes through requestupload with
                    // the images; with a null or empty list it uses the direct call below.
                    if (reportimagpanth != null && reportimagpanth.size() > 0) {
                        requestupload(reportparams);

                    } else  {
                        // With no images, one multipart part with an empty name and value fills
                        // the file list passed to getsubmitInformReport.
                        MultipartBody.Part file = MultipartBody.Part.createFormData("", "");
                        List<MultipartBody.Part> imgs = Collections.singletonList(file);

                        // The subscription is kept so onDestroy can cancel a request still in
                        // flight.
                        submitDisposable = RetrofitUtils.getIntance().create(ApiServer.class).
                                getsubmitInformReport(imgs, reportparams)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String result = responseBody.string().toString();
                                        JSONObject jsob = new JSONObject(result);
                                        String state = jsob.getString("status");
                                        String msg = jsob.getString("msg");
                                        // Status is compared as a string: "0" shows a success
                                        // toast and closes the screen, "401" clears the token and
                                        // starts MainActivity as a new task with the old one
                                        // cleared, anything else shows the server's msg.
                                        if (state.equals("0")) {
                                            ToastUtil.showShort(ReportActivit.this, "提交成功");
                                            finish();

                                        } else if (state.equals("401")) {
                                            SpUtils.putString(ReportActivit.this, "token", "");

                                            Intent intent = new Intent(ReportActivit.this, MainActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        } else {
                                            ToastUtil.showShort(ReportActivit.this, "" + msg);

                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Failures are printed and the user is shown a failure message.
                                        System.out.print(throwable);
                                        ToastUtil.showShort(ReportActivit.this, "提交失败");
                                    }
                                });


                    }
                }
                break;
            }
            case R.id.report_administration:
                skipActivity(ManagementActivity.class);


                break;
        }
    }

    private void requestupload(HashMap<String, String> reportparams) {
        // Sends the same form plus the static path list through UploadUtil; replies are handled as
        // in the direct path, except success shows the server msg.
        UploadUtil.reportImages(reportparams, reportimagpanth, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                try {
                    String result = responseBody.string().toString();
                    JSONObject jsob = new JSONObject(result);
                    String state = jsob.getString("status");
                    String msg = jsob.getString("msg");
                    if (state.equals("0")) {
                        // The static list is emptied on success before the screen closes.
                        reportimagpanth.clear();
                        ToastUtil.showShort(ReportActivit.this, msg+ "");
                        finish();

                    } else if (state.equals("401")) {
                        SpUtils.putString(ReportActivit.this, "token", "");

                        Intent intent = new Intent(ReportActivit.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(ReportActivit.this, "" + msg);

                    }

                } catch (JSONException e) {
                    // Parse or read failures are printed and shown as a failure message.
                    e.printStackTrace();
                    ToastUtil.showShort(ReportActivit.this, "提交失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(ReportActivit.this, "提交失败");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors raised by the upload call itself arrive here rather than in onNext.
                ToastUtil.showShort(ReportActivit.this, "提交失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        IOtherReportPresenter.detachView(this);
        // Only the no-image submit is tracked, so only it is cancelled here.
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
    }

    @Override
    protected void intData() {

    }

}
