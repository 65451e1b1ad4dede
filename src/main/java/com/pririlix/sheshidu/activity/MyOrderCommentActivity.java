/*
 * Collects a written review, three star ratings and up to nine picked images for one order, then
 * submits them as a comment. initView reads the business, group and order ids from the launching
 * intent and sets up the image grid, and intData wires the three rating views, whose click
 * handlers keep each score as a half-star count from 0 to 10. The picker's result callback fills
 * both the adapter and the static path list; these two lists must stay index-aligned because
 * deleting an item removes the same index from each. On commit the input is checked, any images
 * are uploaded first, and the upload response becomes the photo field of the comment request; a
 * zero status opens the result screen.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.BaseOneDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.StarRatingView;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.aiteView.RichEdittext;
import com.pririlix.sheshidu.adapter.MyorderCommentPackageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.MyorderCommentBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MyOrderCommentActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.et_content)
    RichEdittext etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srv)
    StarRatingView srv;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;
    @BindView(R.id.srv1)
    StarRatingView srv1;
    @BindView(R.id.tv_xingjia)
    TextView tvXingjia;
    @BindView(R.id.srv2)
    StarRatingView srv2;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    /**
     * Holds the resolved file path of the media item being processed in MyResultCallback.onResult;
     * each pass of that loop appends its current value to Yyimagpanth.
     */
    private String path;
    private MyorderCommentPackageAdapter adapter;
    //计算的变量  用于调用不同的评分
    private int fuwuNumb = 0;
    /**
     * Together with fuwuNumb above, these hold ratings in half-star units: 0 means not rated, and
     * 1 to 10 become 0.5 to 5.0 stars when divided by 2.0f at submit time. The click handlers only
     * ever assign values inside 0..10.
     */
    private int xingjiaNumb = 0;
    private int hjNumb = 0;
    /**
     * Raw intent extras. businessId and groupId are parsed with Long.valueOf when the comment is
     * built, so they must hold decimal integer text, while orderId is passed through as a string.
     */
    private String businessId;
    private String groupId;
    private String orderId;
    /**
     * Initial backing list handed to the adapter; MyResultCallback replaces the adapter's list
     * with the picker result, and onActivityResult reassigns this field.
     */
    private List<LocalMedia> selectListes = new ArrayList<>();
    /**
     * Local file paths to upload, in the same order as the adapter's items. It is static, so one
     * list is shared by every instance of this screen, and initView replaces it with a new empty
     * list.
     */
    private static ArrayList<String> Yyimagpanth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and registers the @OnClick handler against this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // getStringExtra yields null for an absent extra; these values are not checked here and
        // are first used when the comment request is built.
        businessId = getIntent().getStringExtra("businessId");
        groupId = getIntent().getStringExtra("groupId");
        orderId = getIntent().getStringExtra("orderId");
        baseTitle.setTextSize(18);
        baseTitle.setText("我要评价");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // Only afterTextChanged does work: after each edit that leaves text in the field, the
        // caret is moved to the end of it.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    etContent.setSelection(etContent.getText().length());
                }

            }
        });
        Yyimagpanth = new ArrayList<>();

        // Three-column vertical grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(MyOrderCommentActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it already exists when initView runs;
        // it opens the picker with the adapter's current items preselected.
        adapter = new MyorderCommentPackageAdapter(this, onAddPicClickListener);
        adapter.setList(selectListes);
        // The limit of 9 matches maxSelectNum(9) in the picker configuration below.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        // Delete handler: the same position is removed from the adapter and from Yyimagpanth so
        // the upload list keeps matching what is shown. The three notify calls refresh the removed
        // row, the rows after it, and then the whole grid.
        adapter.setmOnItemClickListener(new MyorderCommentPackageAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                // If the path list were null, neither list is touched, which keeps the two in
                // step.
                if (Yyimagpanth != null) {
                    adapter.remove(position);
                    Yyimagpanth.remove(position);
                    adapter.notifyItemRemoved(position);//通知删除条目刷新数据
                    adapter.notifyItemRangeChanged(position, selectListes.size());//通知从被删除的条目开始向下刷新数据
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Preview handler: the item's MIME type selects a video player, an audio player or the
        // image preview, and the image preview opens at the tapped position over the full list.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> data = adapter.getData();
            // Guards data.get(position) against an empty adapter list.
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(MyOrderCommentActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(MyOrderCommentActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        //预览图片
                        PictureSelector.create(MyOrderCommentActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(new PictureParameterStyle())//动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .openExternalPreview(position, data);
                        break;
                }
            }
        });
    }

    @Override
    protected void intData() {
        // Each star position p (0 to 4) cycles between a half and a full star. A tap sets fuwuNumb
        // to 2p+2 when it already equals 2p+1, and to 2p+1 for any other value, so a full star
        // drops back to half. Example: from 0, tapping the third star (p = 2) gives 5 (2.5 stars),
        // tapping it again gives 6 (3.0), a third tap gives 5 again, and then tapping the first
        // star gives 1.
        srv.OnClickListener(new StarRatingView.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    // For the first star the values are listed one by one; because fuwuNumb stays
                    // in 0..10, every case is covered: 0 becomes 1, 1 becomes 2, and 2 through 10
                    // become 1.
                    if (fuwuNumb == 0) {
                        fuwuNumb = 1;
                        srv.setRate(1);
                    } else if (fuwuNumb == 1) {
                        fuwuNumb = 2;
                        srv.setRate(2);
                    } else if (fuwuNumb == 2 || fuwuNumb == 3 || fuwuNumb == 4 || fuwuNumb == 5 || fuwuNumb == 6 || fuwuNumb == 7 || fuwuNumb == 8 || fuwuNumb == 9 || fuwuNumb == 10) {
                        fuwuNumb = 1;
                        srv.setRate(1);
                    }
                    // The label depends only on the tapped position, not on which branch ran.
                    tvFuwu.setText("非常差");
                } else if (position == 1) {
                    // Second star: 2 becomes 3 and 3 becomes 4. Every other value, whether higher
                    // or lower, becomes 3.
                    if (fuwuNumb == 2) {
                        fuwuNumb = 3;
                        srv.setRate(3);
                    } else if (fuwuNumb == 3) {
                        fuwuNumb = 4;
                        srv.setRate(4);
                    } else if (fuwuNumb == 4 || fuwuNumb == 5 || fuwuNumb == 6 || fuwuNumb == 7 || fuwuNumb == 8 || fuwuNumb == 9 || fuwuNumb == 10) {
                        fuwuNumb = 3;
                        srv.setRate(3);
                    } else {
                        fuwuNumb = 3;
                        srv.setRate(3);
                    }
                    tvFuwu.setText("较差");
                } else if (position == 2) {
                    if (fuwuNumb == 4) {
                        fuwuNumb = 5;
                        srv.setRate(5);
                    } else if (fuwuNumb == 5) {
                        fuwuNumb = 6;
                        srv.setRate(6);
                    } else if (fuwuNumb == 6 || fuwuNumb == 7 || fuwuNumb == 8 || fuwuNumb == 9 || fuwuNumb == 10) {
                        fuwuNumb = 5;
                        srv.setRate(5);
                    } else {
                        fuwuNumb = 5;
                        srv.setRate(5);
                    }
                    tvFuwu.setText("一般");
                } else if (position == 3) {
                    if (fuwuNumb == 6) {
                        fuwuNumb = 7;
                        srv.setRate(7);
                    } else if (fuwuNumb == 7) {
                        fuwuNumb = 8;
                        srv.setRate(8);
                    } else if (fuwuNumb == 8 || fuwuNumb == 9 || fuwuNumb == 10) {
                        fuwuNumb = 7;
                        srv.setRate(7);
                    } else {
                        fuwuNumb = 7;
                        srv.setRate(7);
                    }
                    tvFuwu.setText("比较满意");
                } else if (position == 4) {
                    // Last star: 8 becomes 9, 9 becomes 10 (five full stars), 10 drops back to 9,
                    // and any lower value becomes 9.
                    if (fuwuNumb == 8) {
                        fuwuNumb = 9;
                        srv.setRate(9);
                    } else if (fuwuNumb == 9) {
                        fuwuNumb = 10;
                        srv.setRate(10);
                    } else if (fuwuNumb == 10) {
                        fuwuNumb = 9;
                        srv.setRate(9);
                    } else {
                        fuwuNumb = 9;
                        srv.setRate(9);
                    }
                    tvFuwu.setText("非常满意");
                }

            }
        });

        // The same half/full cycle as the rating above, applied to xingjiaNumb; this value is sent
        // as the cost field.
        srv1.OnClickListener(new StarRatingView.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    if (xingjiaNumb == 0) {
                        xingjiaNumb = 1;
                        srv1.setRate(1);
                    } else if (xingjiaNumb == 1) {
                        xingjiaNumb = 2;
                        srv1.setRate(2);
                    } else if (xingjiaNumb == 2 || xingjiaNumb == 3 || xingjiaNumb == 4 || xingjiaNumb == 5 || xingjiaNumb == 6 || xingjiaNumb == 7 || xingjiaNumb == 8 || xingjiaNumb == 9 || xingjiaNumb == 10) {
                        xingjiaNumb = 1;
                        srv1.setRate(1);
                    }
                    tvXingjia.setText("非常差");
                } else if (position == 1) {
                    if (xingjiaNumb == 2) {
                        xingjiaNumb = 3;
                        srv1.setRate(3);
                    } else if (xingjiaNumb == 3) {
                        xingjiaNumb = 4;
                        srv1.setRate(4);
                    } else if (xingjiaNumb == 4 || xingjiaNumb == 5 || xingjiaNumb == 6 || xingjiaNumb == 7 || xingjiaNumb == 8 || xingjiaNumb == 9 || xingjiaNumb == 10) {
                        xingjiaNumb = 3;
                        srv1.setRate(3);
                    } else {
                        xingjiaNumb = 3;
                        srv1.setRate(3);
                    }
                    tvXingjia.setText("较差");
                } else if (position == 2) {
                    if (xingjiaNumb == 4) {
                        xingjiaNumb = 5;
                        srv1.setRate(5);
                    } else if (xingjiaNumb == 5) {
                        xingjiaNumb = 6;
                        srv1.setRate(6);
                    } else if (xingjiaNumb == 6 || xingjiaNumb == 7 || xingjiaNumb == 8 || xingjiaNumb == 9 || xingjiaNumb == 10) {
                        xingjiaNumb = 5;
                        srv1.setRate(5);
                    } else {
                        xingjiaNumb = 5;
                        srv1.setRate(5);
                    }
                    tvXingjia.setText("一般");
                } else if (position == 3) {
                    if (xingjiaNumb == 6) {
                        xingjiaNumb = 7;
                        srv1.setRate(7);
                    } else if (xingjiaNumb == 7) {
                        xingjiaNumb = 8;
                        srv1.setRate(8);
                    } else if (xingjiaNumb == 8 || xingjiaNumb == 9 || xingjiaNumb == 10) {
                        xingjiaNumb = 7;
                        srv1.setRate(7);
                    } else {
                        xingjiaNumb = 7;
                        srv1.setRate(7);
                    }
                    tvXingjia.setText("比较满意");
                } else if (position == 4) {
                    if (xingjiaNumb == 8) {
                        xingjiaNumb = 9;
                        srv1.setRate(9);
                    } else if (xingjiaNumb == 9) {
                        xingjiaNumb = 10;
                        srv1.setRate(10);
                    } else if (xingjiaNumb == 10) {
                        xingjiaNumb = 9;
                        srv1.setRate(9);
                    } else {
                        xingjiaNumb = 9;
                        srv1.setRate(9);
                    }
                    tvXingjia.setText("非常满意");
                }

            }
        });

        // The same cycle again for hjNumb, which is sent as the environment field.
        srv2.OnClickListener(new StarRatingView.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    if (hjNumb == 0) {
                        hjNumb = 1;
                        srv2.setRate(1);
                    } else if (hjNumb == 1) {
                        hjNumb = 2;
                        srv2.setRate(2);
                    } else if (hjNumb == 2 || hjNumb == 3 || hjNumb == 4 || hjNumb == 5 || hjNumb == 6 || hjNumb == 7 || hjNumb == 8 || hjNumb == 9 || hjNumb == 10) {
                        hjNumb = 1;
                        srv2.setRate(1);
                    }
                    tvHj.setText("非常差");
                } else if (position == 1) {
                    if (hjNumb == 2) {
                        hjNumb = 3;
                        srv2.setRate(3);
                    } else if (hjNumb == 3) {
                        hjNumb = 4;
                        srv2.setRate(4);
                    } else if (hjNumb == 4 || hjNumb == 5 || hjNumb == 6 || hjNumb == 7 || hjNumb == 8 || hjNumb == 9 || hjNumb == 10) {
                        hjNumb = 3;
                        srv2.setRate(3);
                    } else {
                        hjNumb = 3;
                        srv2.setRate(3);
                    }

                    tvHj.setText("较差");
                } else if (position == 2) {
                    if (hjNumb == 4) {
                        hjNumb = 5;
                        srv2.setRate(5);
                    } else if (hjNumb == 5) {
                        hjNumb = 6;
                        srv2.setRate(6);
                    } else if (hjNumb == 6 || hjNumb == 7 || hjNumb == 8 || hjNumb == 9 || hjNumb == 10) {
                        hjNumb = 5;
                        srv2.setRate(5);
                    } else {
                        hjNumb = 5;
                        srv2.setRate(5);
                    }
                    tvHj.setText("一般");
                } else if (position == 3) {
                    if (hjNumb == 6) {
                        hjNumb = 7;
                        srv2.setRate(7);
                    } else if (hjNumb == 7) {
                        hjNumb = 8;
                        srv2.setRate(8);
                    } else if (hjNumb == 8 || hjNumb == 9 || hjNumb == 10) {
                        hjNumb = 7;
                        srv2.setRate(7);
                    } else {
                        hjNumb = 7;
                        srv2.setRate(7);
                    }
                    tvHj.setText("比较满意");
                } else if (position == 4) {
                    if (hjNumb == 8) {
                        hjNumb = 9;
                        srv2.setRate(9);
                    } else if (hjNumb == 9) {
                        hjNumb = 10;
                        srv2.setRate(10);
                    } else if (hjNumb == 10) {
                        hjNumb = 9;
                        srv2.setRate(9);
                    } else {
                        hjNumb = 9;
                        srv2.setRate(9);
                    }
                    tvHj.setText("非常满意");
                }

            }
        });
    }

    /**
     * Opens an image-only gallery with the current adapter items passed as the existing selection,
     * allowing up to nine images and compressing them at quality 80. The result is delivered to a
     * MyResultCallback rather than to onActivityResult.
     */
    private MyorderCommentPackageAdapter.onAddPicClickListener onAddPicClickListener = new MyorderCommentPackageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(MyOrderCommentActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 只选择图片
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)//自定义相机
                    .isWithVideoImage(false)//可以选择图片视频
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .maxVideoSelectNum(0)//最大视频选择数量
                    .imageSpanCount(4)// 每行显示个数int
                    .isReturnEmpty(false)//没有图片不可以
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册界面的方向
                    .isOriginalImageControl(false)//原图开关
                    .selectionMode(PictureConfig.MULTIPLE)//多选
                    .isSingleDirectReturn(false)//单选模式下是否直接返回
                    .isPreviewImage(true)//右下角的预览开关
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)//是否裁剪
                    .isCompress(true)//是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3, 2)//裁剪比例
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(false)//是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时设为false
                    .isOpenClickSound(false)//为false不开启
                    .selectionData(adapter.getData())
                    .isPreviewEggs(false)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cutOutQuality(80)// 裁剪输出质量
                    .minimumCompressSize(10)//小于多少kb的图片不会压缩
                    .videoMaxSecond(20)//显示多少秒以内的视频
                    .recordVideoSecond(15)//录制视频的秒数 int
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(adapter));
        }
    };


    /**
     * Receives the picker result. It holds the adapter through a WeakReference and checks it
     * before use, so a result that arrives after the adapter is gone updates only the path list.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<MyorderCommentPackageAdapter> mAdapterWeakReference;

        public MyResultCallback(MyorderCommentPackageAdapter adapter) {
            super();
            mAdapterWeakReference = new WeakReference<>(adapter);

        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Rebuilt from scratch on every result: result replaces the adapter list below, so the
            // paths are appended in the same order to keep the indices aligned.
            Yyimagpanth.clear();
            for (LocalMedia media : result) {
                if (media.getCompressPath() != null) {
                    // A compressed path ending in 'g' or 'f' is used as it is; for example
                    // "/cache/a.jpg" ends in 'g'. Any other ending falls through to the MediaStore
                    // lookup.
                    if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                        path = media.getCompressPath();
                    } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                        path = media.getCompressPath();
                    } else {
                        // Treats the original path as a content URI and reads its DATA column to
                        // get a file-system path; if the query returns no cursor, the original
                        // path is kept.
                        Uri uri = Uri.parse(media.getPath());
                        // 查询选择图片
                        String[] projection = {MediaStore.Images.Media.DATA};
                        // 获取游标
                        Cursor cursor = managedQuery(uri, projection, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // 移到第一行
                            cursor.moveToFirst();
                            // 获取图片的 路径
                            String picturePath = cursor.getString(column_index);
                            // Wrapping the path in a file URI and taking getPath yields the plain
                            // absolute path string.
                            Uri code = Uri.fromFile(new File(picturePath));
                            path = code.getPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                } else {
                    // With no compressed file, the original path goes through the same MediaStore
                    // lookup.
                    if (media.getPath() != null) {
                        Uri uri = Uri.parse(media.getPath());
                        // 查询选择图片
                        String[] projection = {MediaStore.Images.Media.DATA};
                        // 获取游标
                        Cursor cursor = managedQuery(uri, projection, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // 移到第一行
                            cursor.moveToFirst();
                            // 获取图片的 路径
                            String picturePath = cursor.getString(column_index);
                            Uri code = Uri.fromFile(new File(picturePath));
                            path = code.getPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                }
                // Adds one entry per result item, in result order, so Yyimagpanth index i matches
                // adapter item i.
                Yyimagpanth.add(path);
            }
            // The adapter's list is replaced by the picker result and redrawn.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            Log.e("营业路径", Yyimagpanth.toString() + "--------------");
        }

        @Override
        public void onCancel() {
        }
    }


    /**
     * Handles selections delivered with PictureConfig.CHOOSE_REQUEST: the adapter list is replaced
     * and redrawn. Yyimagpanth is rebuilt only in MyResultCallback.onResult and is not changed
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectListes = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectListes);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(ArrayList<String> list) {
        // All parts go into one form builder. Each path adds a "file" part holding the file and an
        // "imagetype" text part, so three images give six parts, alternating file and imagetype.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ArrayList<File> list1 = new ArrayList<>();
        //多图片上传,上传list集合
        for (String str : list) {
            File file = new File(str);
            list1.add(file);
            // The file's bytes are read when OkHttp writes the request, not at this point.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            //添加参数
            builder.addFormDataPart("file", file.getName(), requestBody)
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();

        }
        MultipartBody body = builder.build();
        // Only the parts are passed on, because the upload call takes a list of parts rather than
        // the whole body.
        List<MultipartBody.Part> parts = body.parts();
        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // views are read and toasts are shown.
        RetrofitUtils.getIntance().create(ApiServer.class)
                .businessuploads(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The raw upload response text is passed unchanged as commentPhoto,
                            // and each rating is converted from half-star counts. Example:
                            // fuwuNumb 6, xingjiaNumb 8 and hjNumb 10 give serve "3.0", cost
                            // "4.0", environment "5.0" and point (3.0+4.0+5.0)/3 = "4.0".
                            httpinsertComment(Long.valueOf(businessId), etContent.getText().toString().trim(), responseBody.string(), String.valueOf(xingjiaNumb / 2.0f), String.valueOf(hjNumb / 2.0f), Long.valueOf(groupId), orderId, String.valueOf(fuwuNumb / 2.0f), String.valueOf((fuwuNumb / 2.0f + xingjiaNumb / 2.0f + hjNumb / 2.0f) / 3.0f));
                        } catch (JsonSyntaxException e) {
                            // Only JsonSyntaxException is caught here. Other exceptions thrown in
                            // this consumer, such as an IOException from reading the body or a
                            // NumberFormatException from Long.valueOf, are routed by RxJava to the
                            // error consumer below.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Upload failures are printed and a message is shown. No comment is
                        // sent.
                        System.out.print(throwable);
                        ToastUtil.showShort(MyOrderCommentActivity.this, "图片上传失败，请重试");
                    }
                });
    }


    //留言端 评论
    private void httpinsertComment(long businessId, String et_comment, String commentPhoto, String
            cost, String environment, long groupId, String orderId, String serve, String point) {
        // Fills the comment bean from the already-converted string scores, serializes it with Gson
        // and posts it as a UTF-8 JSON body.
        MyorderCommentBean mMyorderCommentBean = new MyorderCommentBean();
        Gson gson = new Gson();
        mMyorderCommentBean.setBusinessId(businessId);
        mMyorderCommentBean.setComment(et_comment);
        mMyorderCommentBean.setCommentPhoto(commentPhoto);
        mMyorderCommentBean.setCost(cost);
        mMyorderCommentBean.setEnvironment(environment);
        mMyorderCommentBean.setGroupId(groupId);
        mMyorderCommentBean.setOrderId(orderId);
        mMyorderCommentBean.setServe(serve);
        mMyorderCommentBean.setPoint(point);
        String jsonString = gson.toJson(mMyorderCommentBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .insertComment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The response must be a JSON object with status and msg keys. A
                            // missing key or malformed text throws JSONException, which is not a
                            // JsonSyntaxException, so it reaches the error consumer and its toast.
                            JSONObject json = new JSONObject(responseBody.string().toString());
                            String msg = json.getString("msg");
                            // Status "0" means success: this activity is registered with MyApp
                            // under its class name, then the result screen is started with
                            // successType "111" and a success message.
                            if (json.getString("status").equals("0")) {
                                MyApp.addDestoryActivity(MyOrderCommentActivity.this, "MyOrderCommentActivity");
                                Intent intent = new Intent(MyOrderCommentActivity.this, ScaneSuccessOfErroeActivity.class);
                                intent.putExtra("successType", "111");
                                intent.putExtra("tvmessage", "评价成功");
                                startActivity(intent);
                            } else {
                                // Any other status shows the server's msg in a dialog whose click
                                // handlers do nothing, leaving the form as filled in so it can be
                                // submitted again.
                                BaseOneDialog pullBacks = new BaseOneDialog(true, MyOrderCommentActivity.this, "温馨提示", msg, "我知道了", "", new BaseOneDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick() {

                                    }
                                }, new BaseOneDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                                pullBacks.show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures of the comment request are printed and a message is shown,
                        // and the user stays on this screen.
                        System.out.print(throwable);
                        ToastUtil.showShort(MyOrderCommentActivity.this, "评价提交失败，请重试");
                    }
                });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_order_comment;
    }

    /**
     * Back closes the screen, and commit validates the input and then submits it.
     */
    @OnClick({R.id.base_back, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.btnCommit:
                // The tap is ignored when the previous commit tap came less than a second earlier.
                if (isFastClick()) {
                    if (etContent.getText().toString().trim().length() <= 0) {
                        ToastUtil.showShort(this, "请填写评论内容");
                        return;
                    } else if (fuwuNumb / 2.0f <= 0) {
                        ToastUtil.showShort(this, "请对服务进行点评");
                        return;
                    } else if (xingjiaNumb / 2.0f <= 0) {
                        ToastUtil.showShort(this, "请对性价比进行点评");
                        return;
                    } else if (hjNumb / 2.0f <= 0) {
                        ToastUtil.showShort(this, "请对环境进行点评");
                        return;
                    } else {
                        // With pictures, the comment is sent from the upload's success callback;
                        // without them, it is sent at once with an empty photo string.
                        if (Yyimagpanth != null && Yyimagpanth.size() > 0) {
                            uploadImage(Yyimagpanth);
                        } else {
                            //没传图片
                            httpinsertComment(Long.valueOf(businessId), etContent.getText().toString().trim(), "", String.valueOf(xingjiaNumb / 2.0f), String.valueOf(hjNumb / 2.0f), Long.valueOf(groupId), orderId, String.valueOf(fuwuNumb / 2.0f), String.valueOf((fuwuNumb / 2.0f + xingjiaNumb / 2.0f + hjNumb / 2.0f) / 3.0f));
                        }

                    }
                }

                break;
        }
    }


    /**
     * Starts at 0, so the first tap is accepted.
     */
    private long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call. The
     * time is recorded on every call, whether accepted or not, so taps 400 ms apart keep being
     * rejected: a tap at 0 s is accepted, 0.4 s and 0.8 s are rejected, and 1.8 s is accepted.
     */
    public boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
