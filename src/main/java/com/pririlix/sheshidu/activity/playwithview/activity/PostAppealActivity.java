/*
 * Collects an appeal for an order: a written explanation, a phone number and up to nine pictures,
 * then posts them as JSON to one of three endpoints chosen by the "titlenum" extra. Tapping the
 * add tile opens the picture selector. Its callback turns each pick into a local file path in
 * imagpanth and uploads them all in one multipart request, after which imagpanth holds the
 * server's comma-split reply. imagesUploading stays true while that upload runs, and both the
 * delete tap and the commit button refuse to act until it clears. On commit the inputs pass a
 * chain of checks before httpInsertUserRefundAppeal sends them; a "0" status posts EventBus
 * strings and closes the screen.
 */
package com.pririlix.sheshidu.activity.playwithview.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.PhoneVerificationUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.BaseActivity;
import com.pririlix.sheshidu.activity.playwithview.adapter.PostAppealGridimagAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements TextWatcher itself so a second watcher on feedEdt can cut input past 100 characters,
 * alongside the anonymous watcher that only updates the counter.
 */
public class PostAppealActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.feed_RecyclerView)
    RecyclerView feedRecyclerView;
    @BindView(R.id.feed_edt)
    EditText feedEdt;
    @BindView(R.id.feed_edit_remind)
    TextView feedEditRemind;
    @BindView(R.id.feed_edtphone)
    EditText feedEdtphone;
    /**
     * Starts empty and is the list handed to the adapter in intData; the delete handler uses its
     * size as the range for notifyItemRangeChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the adapter's grid and the number of images the picker allows.
     */
    private int maxSelectNum = 9;
    /**
     * Holds whichever appeal request httpInsertUserRefundAppeal picked for the current titlenum,
     * so one subscribe chain serves all three.
     */
    private Observable<ResponseBody> bindingData;
    private PostAppealGridimagAdapter adapter;
    /**
     * Set only from onActivityResult; it replaces the adapter list but never feeds imagpanth or an
     * upload.
     */
    private List<LocalMedia> selectList1;
    /**
     * Text captured in beforeTextChanged and read by this class's onTextChanged and
     * afterTextChanged.
     */
    private CharSequence temp;
    /**
     * getStringExtra returns null for a missing extra, so these "" defaults are replaced by null
     * when the launcher omits a key.
     */
    private String outTradeNo = "";
    /**
     * For any titlenum other than 1, manitoId and classifyId go through Long.valueOf, so they must
     * be numeric strings then.
     */
    private String manitoId = "";
    private String classifyId = "";
    private String classifyNames = "";
    /**
     * Picks the title and the endpoint: 1, 2, or anything else (0 when the extra is absent) takes
     * the third path.
     */
    private int titlenum = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_post_appeal;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the two click handlers through
        // PostAppealActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        manitoId = getIntent().getStringExtra("manitoId");
        classifyId = getIntent().getStringExtra("classifyId");
        classifyNames = getIntent().getStringExtra("classifyNames");
        titlenum = getIntent().getIntExtra("titlenum", 0);
        // Only the title text differs between the three cases; size and colour are the same in
        // each.
        if (titlenum == 1) {
            baseTitle.setTextSize(18);
            baseTitle.setText("补充资料");
            baseTitle.setTextColor(Color.parseColor("#000000"));
        } else if (titlenum == 2) {
            baseTitle.setTextSize(18);
            baseTitle.setText("申诉拒绝");
            baseTitle.setTextColor(Color.parseColor("#000000"));
        } else {
            baseTitle.setTextSize(18);
            baseTitle.setText("填写申诉信息");
            baseTitle.setTextColor(Color.parseColor("#000000"));
        }
        // This watcher only refreshes the counter; the length cap lives in the activity's own
        // watcher added after it.
        feedEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the new text's length, e.g. 37 characters shows "37/100".
                feedEditRemind.setText(s.length() + "/100");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        feedEdt.addTextChangedListener(this);
    }

    @Override
    protected void intData() {
        // Three-column grid for the picked pictures plus the add tile.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(manager);

        // The add-tile listener is a field initialised at construction, so it is already non-null
        // here.
        adapter = new PostAppealGridimagAdapter(this, onAddPicClickListener,1);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        feedRecyclerView.setAdapter(adapter);
        // Tapping a picture previews it; the list is re-read from the adapter so the index matches
        // what is on screen.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                // The mime string is mapped to a type constant: video and audio open external
                // players on the file path, and anything else opens the image previewer at this
                // position over the whole list.
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(PostAppealActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(PostAppealActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(PostAppealActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // Delete taps remove the picture at pos from the screen, from imagpanth and from the
        // server.
        adapter.setmOnItemClickListener(new PostAppealGridimagAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // While an upload runs, its success will replace imagpanth with the server list,
                // so removing an index now would leave the list out of step with the adapter.
                if (imagesUploading) {
                    ToastUtil.showShort(PostAppealActivity.this, "图片上传中，请稍候");
                    return;
                }
                Log.e("删除前:", imagpanth.toString());
                // imagpanth stays null until the first pick, so nothing is removed before then.
                if (imagpanth != null) {
                    // Sends the entry at this index to the delete endpoint without waiting for its
                    // reply; the local removal below goes ahead whatever the server answers.
                    httpdeleteUrl(imagpanth.get(pos));
                    // Adapter and imagpanth drop the same index so they stay aligned; e.g. with
                    // three pictures, deleting pos 1 removes the second from both, leaving two.
                    adapter.remove(pos);
                    adapter.notifyItemRemoved(pos);
                    adapter.notifyItemRangeChanged(pos, selectList.size());
                    imagpanth.remove(pos);
                }
                Log.e("删除后:", imagpanth.toString());
            }
        });

    }

    /**
     * Receives the picker result, builds one file path per picked item and starts the upload; the
     * adapter is held weakly so the callback does not keep it alive.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<PostAppealGridimagAdapter> mAdapterWeakReference;
        private String compressPath;

        public MyResultCallback(PostAppealGridimagAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The path list is rebuilt from this result alone rather than appended to the previous
            // one.
            imagpanth = new ArrayList<>();

            for (LocalMedia media : result) {
                // A compressed copy is preferred when the picker made one.
                if (media.getCompressPath()!=null){
                    // Takes the last character of the compressed path: a path ending in "g" (such
                    // as .jpg or .png) or "f" (such as .gif) is used as it is, anything else goes
                    // through the content lookup below.
                    String substring = media.getCompressPath().substring(media.getCompressPath().length() - 1);
                    if (substring.equals("g")) {
                        path = media.getCompressPath();
                    } else if (substring.equals("f")) {
                        path = media.getCompressPath();
                    } else {
                        // The media path is read as a content URI and its DATA column queried to
                        // get a file path.
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // This turns a content URI into a file path. If the cursor is null, has no
                        // row or holds a null DATA value, the raw media path is used as is.
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                        if (actualimagecursor != null && actualimagecursor.moveToFirst()
                                && !actualimagecursor.isNull(actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))){
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            String img_path = actualimagecursor.getString(actual_image_column_index);
                            Uri u = Uri.fromFile(new File(img_path));
                            path = u.getPath();
                        }else {
                            path = media.getPath();
                        }
                    }
                }else {
                    // Without a compressed copy the original path goes through the same
                    // DATA-column lookup.
                    if (media.getPath()!=null){
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                        if (actualimagecursor != null && actualimagecursor.moveToFirst()
                                && !actualimagecursor.isNull(actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))){
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            String img_path = actualimagecursor.getString(actual_image_column_index);
                            Uri u = Uri.fromFile(new File(img_path));
                            path = u.getPath();
                        }else {
                            path = media.getPath();
                        }
                    }

                }
                // One entry per result item in result order, which matches the adapter order set
                // just below.
                imagpanth.add(path);
            }
            // The adapter may already be gone if the screen was torn down while the picker was
            // open.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            // Upload starts only after the grid shows the new picks.
            uploadImage(imagpanth);
        }

        @Override
        public void onCancel() {

        }
    }

    private String imagpanthUrl;
    /**
     * Scratch value reused for each item in MyResultCallback.onResult before it is added to
     * imagpanth.
     */
    private String path;
    /**
     * This screen's own pictures, so a later appeal starts with none.
     * After a pick it holds local file paths. Once the upload succeeds it holds the server's
     * comma-split reply. Submit needs it non-empty and joins it back with commas. Delete removes
     * by the same index as the adapter, so entries must stay in adapter order.
     */
    private ArrayList<String> imagpanth;
    /**
     * True from the start of uploadImage until its success or error consumer runs; delete and
     * commit both check it.
     */
    private boolean imagesUploading;
    /**
     * 上传图片
     *
     * @param files
     */
    private void uploadImage(ArrayList<String> files) {
        // Set before the request is built so taps during the upload are refused.
        imagesUploading = true;
        // The builder accumulates parts across the loop, one "file" part and one "imagetype" field
        // per path; e.g. two paths give four parts in the order file, imagetype, file, imagetype.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ArrayList<File> fileArrayList = new ArrayList<>();
        for (String string : files) {
            File file = new File(string);
            fileArrayList.add(file);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
            RequestBody body = builder.addFormDataPart("file", file.getName(), imageBody)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // consumers can change fields and views directly.
        RetrofitUtils.getIntance().create(ApiServer.class).rewardtaskUploads(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        imagesUploading = false;
                        try {
                            imagpanth.clear();
                            String jsonObject = responseBody.string();
                            // The reply body is read as text and split on commas, e.g. "a,b" gives
                            // two entries; wrapping Arrays.asList in a new ArrayList makes the
                            // list resizable so delete can remove from it.
                            imagpanth = new ArrayList<>(Arrays.asList(jsonObject.split(",")));
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // On failure both the path list and the grid are emptied so they stay
                        // aligned, and the user must pick again.
                        imagesUploading = false;
                        imagpanth.clear();
                        adapter.setList(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                        ToastUtil.showShort(PostAppealActivity.this, "图片上传失败");
                    }
                });
    }

    /**
     * Wraps the url in a UserPhoneBean, sends it as JSON to the delete endpoint and ignores the
     * reply; errors are only printed.
     */
    private void httpdeleteUrl(String url) {
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUrl(url);
        String jsonString = gson.toJson(userPhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {

                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; it refreshes the grid without
        // touching imagpanth or starting an upload.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList1 = PictureSelector.obtainMultipleResult(data);
                adapter.setList(selectList1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = this.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so normal touch handling still happens after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在当前焦点的EditText之外
     *
     * @param v 焦点控件
     * @param ev 触屏事件
     * @return 是否需要隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        // Only an EditText counts, and the touch is outside when it is not strictly inside the
        // box; e.g. a field at left 40, top 300, 600 wide and 100 high spans 40-640 by 300-400, so
        // a touch at (50, 450) returns true, and so does one exactly at x = 40.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     * @param token 窗口token
     */
    private void hideSoftInput(IBinder token) {
        // A view with no window has a null token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Stores the text reference for the two callbacks that follow.
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter is drawn from the stored text.
        feedEditRemind.setText(temp.length() + "/100");

    }

    @Override
    public void afterTextChanged(Editable s) {
        //输入内容超过100字时截断
        if (temp.length() > 100) {
            ToastUtil.showShort(this, "最多输入200字");
            feedEdt.setText(s.toString().substring(0, 100));
            feedEdt.setSelection(100);
        }
    }

    /**
     * Both ids are wired to this method by PostAppealActivity_ViewBinding.
     */
    @OnClick({R.id.base_back, R.id.feed_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.feed_commit:
                // Goes on only when isFastClick returns true.
                if (DontDobleClickUtils.isFastClick()){
                    // Checks run in order: no upload running, at least one picture, a non-blank
                    // explanation, a non-blank phone, then a phone that passes isMobileNO; the
                    // first failure shows a toast and nothing is sent.
                    if (imagesUploading) {
                        ToastUtil.showShort(this, "图片上传中，请稍候");
                    } else if (imagpanth != null && imagpanth.size() > 0) {
                        if (TextUtils.isEmpty(feedEdt.getText().toString().trim())) {
                            ToastUtil.showShort(this, "请填写申诉说明");
                        } else {
                            if (TextUtils.isEmpty(feedEdtphone.getText().toString().trim())) {
                                ToastUtil.showShort(this, "请填写手机号");
                            } else {
                                if (PhoneVerificationUtils.isMobileNO(feedEdtphone.getText().toString().trim())) {
                                    // Pictures are joined with commas, e.g. ["a", "b"] becomes
                                    // "a,b".
                                    httpInsertUserRefundAppeal(
                                            outTradeNo,
                                            feedEdt.getText().toString().trim(),
                                            feedEdtphone.getText().toString().trim(),
                                            StringUtils.join(imagpanth, ",")
                                    );
                                } else {
                                    ToastUtil.showShort(this, "手机号格式错误");
                                }
                            }
                        }
                    } else {
                        ToastUtil.showShort(this, "请上传凭证");
                    }
                }
                break;
        }
    }
    /**
     * Request body serialised by Gson; each field becomes a JSON key, string fields left unset are
     * null and left out by Gson's default, while unset longs are written as 0.
     */
    private class postBean implements Serializable {
        private long classifyId;
        private String classifyNames;

        public void setClassifyId(long classifyId) {
            this.classifyId = classifyId;
        }

        public void setClassifyNames(String classifyNames) {
            this.classifyNames = classifyNames;
        }

        public void setManitoAppealContent(String manitoAppealContent) {
            this.manitoAppealContent = manitoAppealContent;
        }

        public void setManitoContactWay(String manitoContactWay) {
            this.manitoContactWay = manitoContactWay;
        }

        public void setManitoId(long manitoId) {
            this.manitoId = manitoId;
        }

        public void setManitoUrl(String manitoUrl) {
            this.manitoUrl = manitoUrl;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setUserAppealContent(String userAppealContent) {
            this.userAppealContent = userAppealContent;
        }

        public void setUserContactWay(String userContactWay) {
            this.userContactWay = userContactWay;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        private String manitoAppealContent;
        private String manitoContactWay;
        private long manitoId;
        private String manitoUrl;
        private String outTradeNo;
        private String userAppealContent;
        private String userContactWay;
        private long userId;
        private String userUrl;
    }
    /**
     * description：
     * 申诉申请提交
     */
    private void httpInsertUserRefundAppeal(String outTradeNo, String userAppealContent, String userContactWay, String userUrl) {
        ApiServer apiServer = RetrofitUtils.getIntance().create(ApiServer.class);
        // titlenum 1 sends only the order number and the manito content, picture list and contact;
        // titlenum 2 adds userId, manitoId, classifyId and classifyNames but still fills the
        // manito fields; any other value fills the user fields instead, each with its own
        // endpoint.
        if (titlenum == 1) {
            postBean postBean = new postBean();
            postBean.setOutTradeNo(outTradeNo);
            postBean.setManitoAppealContent(userAppealContent);
            postBean.setManitoUrl(userUrl);
            postBean.setManitoContactWay(userContactWay);
            Gson gson = new Gson();
            String jsonString = gson.toJson(postBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            bindingData = apiServer.getinsertManitoRefundAppeal(body);
        } else if (titlenum == 2) {
            postBean postBean = new postBean();
            postBean.setOutTradeNo(outTradeNo);
            // The stored userId must be a numeric string, or Long.parseLong throws here before any
            // request is made.
            postBean.setUserId(Long.parseLong(SpUtils.getString(PostAppealActivity.this, "userId")));
            postBean.setManitoId(Long.valueOf(manitoId));
            postBean.setClassifyId(Long.valueOf(classifyId));
            postBean.setClassifyNames(classifyNames);
            postBean.setManitoAppealContent(userAppealContent);
            postBean.setManitoUrl(userUrl);
            postBean.setManitoContactWay(userContactWay);
            Gson gson = new Gson();
            String jsonString = gson.toJson(postBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            bindingData = apiServer.getinsertManitoRefundAppeals(body);
        } else {
            postBean postBean = new postBean();
            postBean.setOutTradeNo(outTradeNo);
            postBean.setUserId(Long.parseLong(SpUtils.getString(PostAppealActivity.this, "userId")));
            postBean.setManitoId(Long.valueOf(manitoId));
            postBean.setClassifyId(Long.valueOf(classifyId));
            postBean.setClassifyNames(classifyNames);
            postBean.setUserAppealContent(userAppealContent);
            postBean.setUserUrl(userUrl);
            postBean.setUserContactWay(userContactWay);
            Gson gson = new Gson();
            String jsonString = gson.toJson(postBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            bindingData = apiServer.insertUserRefundAppeal(body);
        }
        // Runs on the io scheduler and delivers on the main thread so the toasts and finish can
        // run in the consumer.
        bindingData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // The reply must be JSON with "status" and "msg"; a missing key throws
                            // JSONException, which the catch below only prints, and status "0"
                            // means success.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                // titlenum 1 and 2 post the same two event strings; the default
                                // path posts a different one.
                                if (titlenum == 1) {
                                    EventBus.getDefault().post("eveorderalldata");
                                    EventBus.getDefault().post("eveorderComplete");
                                } else if (titlenum == 2) {
                                    EventBus.getDefault().post("eveorderalldata");
                                    EventBus.getDefault().post("eveorderComplete");
                                } else {
                                    EventBus.getDefault().post("daiwanceng_postshenshu");
                                }
                                ToastUtil.showShort(PostAppealActivity.this, "" + msg);
                                // The screen closes only on success; any other status leaves it
                                // open so the user can correct and resend.
                                finish();
                            } else {
                                ToastUtil.showShort(PostAppealActivity.this, "" + msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or HTTP errors end here; the inputs are kept so the user can try
                        // again.
                        System.out.print(throwable);
                        ToastUtil.showShort(PostAppealActivity.this, "提交失败，请检查网络后重试");
                    }
                });
    }

    /**
     * Opens the picker for images only, limited to maxSelectNum, with the adapter's current
     * pictures passed in as already selected, and routes the result to MyResultCallback.
     */
    private PostAppealGridimagAdapter.onAddPicClickListener onAddPicClickListener = new PostAppealGridimagAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PostAppealActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picturselt_WeChat_style)
                    //主题样式设置
                    .imageEngine(GlideEngine.createGlideEngine())
                    //图片加载引擎
                    .isWeChatStyle(true)
                    //是否开启微信图片选择风格
                    .isUseCustomCamera(false)
                    //是否使用自定义相机
                    .isWithVideoImage(false)
                    //图片和视频是否可以同选中一起显示
                    .maxSelectNum(maxSelectNum)
                    //最大选择数量
                    .maxVideoSelectNum(0)
                    //setMaxVideoSelectNum 视频最大选择数
                    .imageSpanCount(4)
                    //每行显示个数
                    .isReturnEmpty(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    //缓存加载引擎
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    //setOrientation
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    //选择模式  单选 or 多选
                    .isSingleDirectReturn(false)
                    //单选模式下是否直接返回
                    .isPreviewImage(true)
                    //是否可预览图片
                    .isPreviewVideo(true)
                    //是否可预览视频
                    .isEnablePreviewAudio(true)
                    //是否可播放音频
                    .isCamera(true)
                    //是否显示拍照按钮
                    .isZoomAnim(true)
                    //图片列表点击 缩放效果
                    .isEnableCrop(false)
                    //是否裁剪
                    .isCompress(true)
                    //压缩
                    .compressQuality(80)
                    .synOrAsy(true)
                    //同步/异步 图片压缩
                    .withAspectRatio(3, 2)
                    //裁剪比例
                    .hideBottomControls(true)
                    //是否隐藏底部控制栏
                    .isGif(true)
                    //是否显示gif图片
                    .freeStyleCropEnabled(true)
                    //裁剪框是否可拖拽
                    .circleDimmedLayer(false)
                    //是否圆形裁剪
                    .showCropFrame(false)
                    //是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)
                    //是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)
                    //是否开启点击声音
                    .selectionData(adapter.getData())
                    //传入已选图片
                    .isPreviewEggs(false)
                    .cutOutQuality(90)
                    //裁剪输出质量
                    .minimumCompressSize(10)
                    //小于10kb的图片不压缩
                    .videoMaxSecond(20)
                    //显示多少秒以内的视频or音频也可适用
                    .recordVideoSecond(15)//录制视频秒数
                    .isPreviewEggs(true)
                    //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(new MyResultCallback(adapter));
        }
    };

}
