/*
 * Shows one review passed in through the launching Intent and lets the user send a reply to it.
 * initView reads the review bean and the comment id from the Intent. It also switches the
 * right-hand title button's look as the input gains or loses text. intData then fills the avatar,
 * name, time, star rating, text and photos from that bean, so it needs initView to have run first.
 * Tapping the right-hand button posts the trimmed reply as JSON. The screen closes on a status of
 * "0" and shows a dialog with the server message otherwise, and the request's Disposable is kept
 * so onDestroy can cancel it.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.BaseOneDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.ExpandTextView;
import com.pririlix.sheshidu.Utils.NineGridsLayout;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.StarRatingView;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.aiteView.RichEdittext;
import com.pririlix.sheshidu.Utils.saveimage.RadiuImageView;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.CommentManagerBean;
import com.pririlix.sheshidu.bean.MyorderCommentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CommentManagerReplayActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.et_content)
    RichEdittext etContent;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.tsartimg)
    StarRatingView tsartimg;
    @BindView(R.id.articletv)
    ExpandTextView articletv;
    @BindView(R.id.nineGrid)
    NineGridsLayout nineGrid;
    @BindView(R.id.chatBg01)
    RadiuImageView nineGrids;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    /**
     * The review shown on screen, read from the "rowbeans" Serializable extra. It must be present,
     * because intData dereferences it with no null check.
     */
    private CommentManagerBean.DataBean.RowsBean rowsBean;
    /**
     * Comment id as a String from the "id" extra. It is parsed with Long.valueOf only when the
     * reply is sent, which throws NumberFormatException if the extra is missing or not numeric.
     */
    private String id;
    /**
     * Set by httpcommentReply and disposed in onDestroy, so a response that arrives after the
     * screen is destroyed does not call finish() or show a toast.
     */
    private Disposable replyDisposable;


    @Override
    public int getLayout() {
        return R.layout.activity_comment_manager_replay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required bindings throw when a view is absent, so the layout must already be in the
        // window by this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (replyDisposable != null && !replyDisposable.isDisposed()) {
            replyDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    protected void initView() {
        rowsBean = (CommentManagerBean.DataBean.RowsBean) getIntent().getSerializableExtra("rowbeans");
        id = getIntent().getStringExtra("id");
        baseTitle.setTextSize(18);
        baseTitle.setText("回复评价");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // The right-hand button starts in its disabled look, and the watcher below switches it
        // whenever the text moves between empty and non-empty. The look is only visual: clicks are
        // still handled, and onViewClicked rejects blank input on its own.
        baseRight.setVisibility(View.VISIBLE);
        baseRight.setText("提交");
        baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
        baseRight.setTextColor(getResources().getColor(R.color.blacks));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts whitespace, so text made only of spaces shows the enabled look,
                // even though submitting it is refused after trimming.
                if (s.length() > 0) {
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_enable));
                    baseRight.setTextColor(getResources().getColor(R.color.black_text));
                    etContent.setSelection(etContent.getText().length());//调整光标到最末端
                } else {
                    baseRight.setBackground(getResources().getDrawable(R.drawable.releasebg_unable));
                    baseRight.setTextColor(getResources().getColor(R.color.blacks));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    @Override
    protected void intData() {
        // Error placeholder applied by the nine-grid image loader set up further down.
        RequestOptions options = new RequestOptions().error(R.mipmap.imag_icon_square);
        // The avatar field may hold several comma-separated URLs, and only the first is loaded.
        // split always returns at least one element, so index 0 exists even when there is no
        // comma.
        Glide.with(mContext).load(Arrays.asList(rowsBean.getAvatarUrl().split(",")).get(0)).error(R.mipmap.icon_default_imag).into(userImg);
        tvname.setText(rowsBean.getNickName());
        tvtime.setText(rowsBean.getCreateTime());
        articletv.setText(rowsBean.getComment());
        // The point is doubled and then truncated to an integer by cutting the float's string
        // form. For "3.7", 7.4 prints as "7.4" and substring(0, 1) gives 7. For "5", 10.0 prints
        // as "10.0" and substring(0, 2) gives 10.
        if (Float.valueOf(rowsBean.getPoint())*2<10) {
            tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(Float.valueOf(rowsBean.getPoint()) * 2)).substring(0, 1)));
        }else {
            tsartimg.setRate(Integer.valueOf(String.valueOf(Float.valueOf(Float.valueOf(rowsBean.getPoint()) * 2)).substring(0, 2)));
        }
        if (!TextUtils.isEmpty(rowsBean.getCommentPhoto())) {
            // Builds the preview list: GIF URLs are kept as they are, and other URLs get an
            // image-processing query that resizes to 1080×1920 and adds a watermark. The on-screen
            // thumbnails still load the unmodified URLs.
            List<String> newOssImglists = new ArrayList<>();
            List<String> photoUrls = Arrays.asList(rowsBean.getCommentPhoto().split(","));
            for (int i = 0; i < photoUrls.size(); i++) {
                if (photoUrls.get(i).endsWith(".gif")) {
                    newOssImglists.add(photoUrls.get(i));
                } else {
                    newOssImglists.add(photoUrls.get(i) + "?x-oss-process=image/resize,w_1080,h_1920/watermark,image_cHVibGljL2xvZ28ucG5n");
                }
            }
            // A single photo goes in the lone image view, while two or more use the nine-grid
            // layout. In both cases a tap opens the preview of the processed list at the tapped
            // index.
            if (photoUrls.size() == 1) {
                nineGrids.setVisibility(View.VISIBLE);
                nineGrid.setVisibility(View.GONE);
                Glide.with(mContext).load(photoUrls.get(0)).centerCrop().error(R.mipmap.imag_icon_square).into(nineGrids);
                nineGrids.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                .setIndex(0)
                                .setImageList(newOssImglists)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();

                    }
                });
            } else {

                nineGrid.setVisibility(View.VISIBLE);
                nineGrids.setVisibility(View.GONE);
                NineGridsLayout.setImageLoader((context, view, s) -> Glide.with(context).load(s).apply(options).into(view));
                nineGrid.setImagesData(photoUrls);
                nineGrid.notifyDataSetChanged();
                nineGrid.setOnImageItemClickListener(new NineGridsLayout.OnImageItemClickListener() {
                    @Override
                    public void onImageItemClick(Context context, NineGridsLayout nineGridsLayout, int index, List<String> imgUrls) {

                        ImagePreview.getInstance()
                                .setContext(context)
                                .setIndex(index)
                                .setImageList(newOssImglists)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();

                    }
                });

            }
        } else {
            nineGrid.setVisibility(View.GONE);
            nineGrids.setVisibility(View.GONE);
        }

    }

    /**
     * Puts the id and reply into a MyorderCommentBean, posts it as a UTF-8 JSON body, and handles
     * the result on the main thread. The response body must be JSON with "status" and "msg" string
     * fields, and "0" means success.
     */
    private void httpcommentReply(long id, String msg) {
        MyorderCommentBean myorderCommentBean = new MyorderCommentBean();
        Gson gson = new Gson();
        myorderCommentBean.setId(id);
        myorderCommentBean.setReply(msg);
        String s = gson.toJson(myorderCommentBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        replyDisposable = RetrofitUtils.getIntance().create(ApiServer.class).
                commentReply(requestBody).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body is read exactly once here, because string() consumes the
                            // response stream.
                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                            String msg = jsonObject.getString("msg");
                            if (jsonObject.getString("status").equals("0")) {
                                finish();
                                ToastUtil.showShort(CommentManagerReplayActivity.this, msg);
                            } else {
                                // Any other status keeps the screen open with the typed reply and
                                // shows the server message in a dialog whose button callbacks are
                                // empty.
                                new BaseOneDialog(true, CommentManagerReplayActivity.this, "温馨提示", msg, "我知道了", "", new BaseOneDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick() {
                                    }
                                }, new BaseOneDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancelClick() {

                                    }
                                }).show();
                            }
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(CommentManagerReplayActivity.this, e.getMessage());
                            e.printStackTrace();

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and HTTP failures land here and show the throwable's message as
                        // a toast, and the screen stays open so the user can retry.
                        ToastUtil.showShort(CommentManagerReplayActivity.this, throwable.getMessage());
                        System.out.print(throwable);
                    }
                });

    }

    /**
     * Both title buttons share this handler, and the clicked view's id decides between closing and
     * submitting.
     */
    @OnClick({R.id.base_back, R.id.base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_right:
                // Submission goes ahead only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise the tap is ignored without feedback.
                if (DontDobleClickUtils.isFastClick()) {
                    // Rejects empty or whitespace-only input before any request is made. The same
                    // trimmed text is what gets sent.
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        ToastUtil.showShort(CommentManagerReplayActivity.this, "请输入回复内容");
                        return;
                    }
                    httpcommentReply(Long.valueOf(id), etContent.getText().toString().trim());
                }
                break;
        }
    }
}
