/*
 * Lets the user edit a stored package, meaning its name, content text, price and up to six images,
 * and then save it to the server or delete it. Starting values come from Intent extras. Server
 * image URLs start in httplistimg and, after the first successful upload, live in newhttpimglist
 * with the newest first. Picking images uploads them at once, and the returned URLs go in front of
 * the kept ones. The six LocalMedia slots are then refilled so that grid position i matches list
 * index i, which deleting and saving rely on.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.MoneyValueFilter;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.EditPackageAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.ModifyPackageBean;
import com.pririlix.sheshidu.bean.UserPhoneBean;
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
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class EditPackageActivity extends BaseActivity {
    @BindView(R.id.edtpackage_name_edit)
    EditText edtpackageNameEdit;
    @BindView(R.id.edtpackage_count_edit)
    EditText edtpackageCountEdit;
    @BindView(R.id.edtpackage_maoney_edit)
    EditText edtpackageMaoneyEdit;
    @BindView(R.id.edtpackage_recycle)
    RecyclerView edtpackageRecycle;
    @BindView(R.id.scrollow)
    ScrollView scrollow;

    /**
     * Six reusable grid slots for images already on the server. Slot k carries the path at index k
     * of the current URL list: httplistimg before the first upload, newhttpimglist after it. They
     * are recreated whenever that list is rebuilt after an upload or a deletion, so no slot keeps
     * an old path.
     */
    private LocalMedia localMedia, localMedia1, localMedia2, localMedia3, localMedia4, localMedia5;
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * addpackgeurl holds the raw comma-separated body of the last upload response. addpackgeurloss
     * is the comma-joined URL string that the save button sends, or null when no URLs are left.
     */
    private String addpackgeurl, addpackgeurloss;

    /**
     * Compressed file paths from the latest picker result; edituploadImages strips null entries
     * from this same list in place. The three lists are static, so every instance of this screen
     * shares them, and intData replaces them with new empty lists.
     */
    private static ArrayList<String> imagpanth;
    /**
     * Ordered with the newest uploads first, followed by older kept URLs; its index i is the grid
     * position i once an upload has succeeded.
     */
    private static ArrayList<String> newhttpimglist;//最终提交的图片列表
    /**
     * Scratch copy used while putting newly uploaded URLs in front of the existing ones; it is
     * emptied again at the end of that merge.
     */
    private static ArrayList<String> newScendhttpimglist;

    private String newbusinessId;
    /**
     * Price parsed from the price field on save, used only for the range check.
     */
    private Double parsedPrice;
    private String packagename;
    /**
     * Comma-separated server URLs passed in by the caller; intData calls isEmpty on it, so the
     * extra has to be present.
     */
    private String packageUrls;
    private long lnewbusinessId;
    /**
     * Id of the package being edited, 0 when the extra is missing; it is used both for deletion
     * and as the id in the update request.
     */
    private int packageId;
    /**
     * How many more images the picker may return: 6 minus the images currently kept, e.g. 2 kept
     * gives 4. Recomputed after every upload and deletion.
     */
    private int maxSelectNum;
    private EditPackageAdapter editPackageAdapter;
    /**
     * Rebuilt from the slots in intData, after deletions and after each upload; onResult shows its
     * own result list instead.
     */
    List<LocalMedia> edittListimg = new ArrayList<>();//适配器展示的图片列表
    /**
     * URLs the package had when the screen opened, split from packageUrls. Read by deletion and
     * picking only while isFirst is true, and by saving as the fallback when newhttpimglist is
     * empty.
     */
    private List<String> httplistimg;//网络图片
    /**
     * Set to false after the first successful upload; from then on deletion, picking and slot
     * order read newhttpimglist instead of httplistimg.
     */
    private boolean isFirst = true; //是否是第一次

    @Override
    protected void initView() {

        newbusinessId = SpUtils.getString(EditPackageActivity.this, "newbusinessId").trim();

        // Long.valueOf needs the stored id to be plain decimal digits after trimming; anything
        // else throws NumberFormatException here.
        lnewbusinessId = Long.valueOf(newbusinessId);

        Intent intent = getIntent();
        packagename = intent.getStringExtra("packagename");
        String packageContent = intent.getStringExtra("packageContent");
        String packagePrice = intent.getStringExtra("packagePrice");
        packageUrls = intent.getStringExtra("packageUrls");
        packageId = intent.getIntExtra("packageId", 0);

        // setFilters replaces every filter already on the price field, including any length limit
        // from the layout, with this single money filter set to 2 digits.
        edtpackageMaoneyEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});

        // The fields are filled before the listeners below are attached, so the length watchers do
        // not fire for the starting text.
        edtpackageNameEdit.setText(packagename);
        edtpackageCountEdit.setText(packageContent);
        edtpackageMaoneyEdit.setText(packagePrice);


        // When the finger lifts, waits 220 ms, then scrolls the ScrollView to its bottom, focuses
        // the price field and puts the caret after its last character.
        edtpackageMaoneyEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // new Handler() binds to the calling thread's Looper, here the main thread, so
                    // the delayed Runnable runs where view calls are allowed.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            scrollow.fullScroll(ScrollView.FOCUS_DOWN);
                            edtpackageMaoneyEdit.requestFocus();
                            edtpackageMaoneyEdit.setSelection(edtpackageMaoneyEdit.getText().length());
                        }
                    }, 220);
                    //自动弹出键盘问题解决

                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch itself: focus, caret and keyboard.
                return false;
            }
        });

        // Clears the placeholder while the price field has focus and puts 0.00 back when focus
        // leaves.
        edtpackageMaoneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtpackageMaoneyEdit.setHint("");
                } else {
                    edtpackageMaoneyEdit.setHint("0.00");
                }
            }
        });

        edtpackageNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns: the text is not cut, so each edit that leaves 15 or more characters
                // shows the toast again. This watcher sets no limit itself.
                if (s.length() >= 15) {
                    ToastUtil.showShort(EditPackageActivity.this, "您最多可输入15字");
                }
            }
        });
        edtpackageCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same warning-only check as for the name, at 100 characters of content text.
                if (s.length() >= 100) {
                    ToastUtil.showShort(EditPackageActivity.this, "您最多可输入100字");
                }
            }
        });
    }

    //自动弹出键盘问题解决
    private void addLayoutListener(final View main, final View scroll) {
        // On every layout pass, estimates the keyboard height as the root view height minus the
        // bottom of the visible window frame. For example, a root of 1920 and rect.bottom of 1100
        // give 820.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                //获得屏幕整体的高度
                int hight = main.getRootView().getHeight();
                //获得键盘高度
                int keyboardHeight = hight - rect.bottom;
                System.out.println(scroll.getBottom());
                // Heights above 100 px count as an open keyboard. main then scrolls just far
                // enough for the bottom of scroll to reach the visible bottom: scroll at y 900
                // with height 400 gives 1300 − 1100 = 200 px. Otherwise main scrolls back to 0.
                if (keyboardHeight > 100) {

                    int[] location = new int[2];
                    scroll.getLocationOnScreen(location);
                    //计算主动滚动的距离
                    int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    main.scrollTo(0, srollHeight);
                } else {
                    //键盘隐藏
                    main.scrollTo(0, 0);
                }
            }
        });
    }


    @Override
    protected void intData() {

        // Fresh lists on every call, so anything an earlier instance left in the static fields is
        // dropped before this screen fills them.
        imagpanth = new ArrayList<>();
        newhttpimglist = new ArrayList<>();
        newScendhttpimglist = new ArrayList<>();

        // Three images per row, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        edtpackageRecycle.setLayoutManager(manager);

        // The adapter gets the add-picture callback that opens the picker. When there are no
        // starting URLs, the else branch below builds a new adapter in its place.
        editPackageAdapter = new EditPackageAdapter(this, onAddPicClickListener);
        //编辑套餐的初始化
        if (!packageUrls.isEmpty()) {
            // Wraps the split in a new ArrayList because Arrays.asList alone cannot shrink and
            // removals follow. String.split drops trailing empty strings, so "a,b," gives two
            // URLs, while "a,,b" keeps an empty middle entry.
            httplistimg = new ArrayList<>(Arrays.asList(packageUrls.split(",")));

            // Remaining picks, e.g. two server URLs leave 4.
            maxSelectNum = 6 - httplistimg.size();

            localMedia = new LocalMedia();
            localMedia1 = new LocalMedia();
            localMedia2 = new LocalMedia();
            localMedia3 = new LocalMedia();
            localMedia4 = new LocalMedia();
            localMedia5 = new LocalMedia();

            // Fills the first n slots with the n URLs in order and adds them to the display list.
            // The chain covers one to six URLs; any other count adds nothing.
            if (httplistimg.size() == 1) {
                localMedia.setPath(httplistimg.get(0));
                edittListimg.add(localMedia);
            } else if (httplistimg.size() == 2) {
                localMedia.setPath(httplistimg.get(0));
                localMedia1.setPath(httplistimg.get(1));
                edittListimg.add(localMedia);
                edittListimg.add(localMedia1);
            } else if (httplistimg.size() == 3) {
                localMedia.setPath(httplistimg.get(0));
                localMedia1.setPath(httplistimg.get(1));
                localMedia2.setPath(httplistimg.get(2));
                edittListimg.add(localMedia);
                edittListimg.add(localMedia1);
                edittListimg.add(localMedia2);
            } else if (httplistimg.size() == 4) {
                localMedia.setPath(httplistimg.get(0));
                localMedia1.setPath(httplistimg.get(1));
                localMedia2.setPath(httplistimg.get(2));
                localMedia3.setPath(httplistimg.get(3));
                edittListimg.add(localMedia);
                edittListimg.add(localMedia1);
                edittListimg.add(localMedia2);
                edittListimg.add(localMedia3);
            } else if (httplistimg.size() == 5) {
                localMedia.setPath(httplistimg.get(0));
                localMedia1.setPath(httplistimg.get(1));
                localMedia2.setPath(httplistimg.get(2));
                localMedia3.setPath(httplistimg.get(3));
                localMedia4.setPath(httplistimg.get(4));
                edittListimg.add(localMedia);
                edittListimg.add(localMedia1);
                edittListimg.add(localMedia2);
                edittListimg.add(localMedia3);
                edittListimg.add(localMedia4);

            } else if (httplistimg.size() == 6) {
                localMedia.setPath(httplistimg.get(0));
                localMedia1.setPath(httplistimg.get(1));
                localMedia2.setPath(httplistimg.get(2));
                localMedia3.setPath(httplistimg.get(3));
                localMedia4.setPath(httplistimg.get(4));
                localMedia5.setPath(httplistimg.get(5));
                edittListimg.add(localMedia);
                edittListimg.add(localMedia1);
                edittListimg.add(localMedia2);
                edittListimg.add(localMedia3);
                edittListimg.add(localMedia4);
                edittListimg.add(localMedia5);
            }

            //设置适配器
            editPackageAdapter.setList(edittListimg);
            // The adapter receives 6 through setSelectMax; the picker's per-session limit is the
            // separate maxSelectNum.
            editPackageAdapter.setSelectMax(6);
            edtpackageRecycle.setAdapter(editPackageAdapter);

            // A tap removes the image at that grid position. Before any upload, grid position i
            // matches httplistimg index i. After one, it matches newhttpimglist index i, because
            // both the slots and the picker result keep images in list order.
            editPackageAdapter.setmOnItemClickListener(new EditPackageAdapter.OnItemClicksListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (edittListimg != null) {
                        // First-edit path: the delete request is sent with the URL read before
                        // httplistimg.remove, and the local removal does not wait for the server's
                        // answer.
                        if (isFirst) {//是第一次编辑的时候
                            //删除服务器图片
                            editPackagedeleteUrls(httplistimg.get(position));
                            //再走adapter，删除我们adapter的图片
                            editPackageAdapter.remove(position);
                            editPackageAdapter.notifyItemRemoved(position);
                            editPackageAdapter.notifyItemRangeChanged(position, edittListimg.size());
                            // notifyItemRemoved and notifyItemRangeChanged animate the change; the
                            // following notifyDataSetChanged then rebinds every row.
                            editPackageAdapter.notifyDataSetChanged();

                            // Keeps httplistimg index-aligned with the grid, so the next tap at
                            // the same position maps to the URL that moved into it.
                            httplistimg.remove(position);
                            // Both branches give 6 minus the remaining count, e.g. 3 left gives 3
                            // picks.
                            if (httplistimg.size() == 0) {
                                maxSelectNum = 6;
                            } else {
                                maxSelectNum = 6 - httplistimg.size();
                            }

                        } else {//上传过图片之后
                            //1、先减httplistimg的网络个数，再减总列表
                            httplistimg.clear();


                            if (httplistimg.size() > 0) {
                                if (httplistimg.size() == 1) {
                                    if (position == 0) {
                                        httplistimg.remove(position);
                                    } else {
                                        //如果position不等于0，就删掉0的
                                        httplistimg.remove(0);
                                    }
                                } else if (httplistimg.size() == 2) {
                                    if (position == 0) {
                                        httplistimg.remove(position);
                                    } else {
                                        httplistimg.remove(1);
                                    }
                                } else if (httplistimg.size() == 3) {
                                    if (position == 0) {
                                        httplistimg.remove(position);
                                    } else if (position == 1) {
                                        httplistimg.remove(position);
                                    } else {
                                        httplistimg.remove(2);
                                    }
                                } else if (httplistimg.size() == 4) {
                                    if (position == 0) {
                                        httplistimg.remove(position);
                                    } else if (position == 1) {
                                        httplistimg.remove(position);
                                    } else if (position == 2) {
                                        httplistimg.remove(position);
                                    } else {
                                        httplistimg.remove(3);
                                    }
                                } else if (httplistimg.size() == 5) {
                                    if (position == 0) {
                                        httplistimg.remove(position);
                                    } else if (position == 1) {
                                        httplistimg.remove(position);
                                    } else if (position == 2) {
                                        httplistimg.remove(position);
                                    } else if (position == 3) {
                                        httplistimg.remove(position);
                                    } else {
                                        httplistimg.remove(4);
                                    }
                                } else if (httplistimg.size() == 6) {
                                    if (position == 0) {
                                        httplistimg.remove(position);
                                    } else if (position == 1) {
                                        httplistimg.remove(position);
                                    } else if (position == 2) {
                                        httplistimg.remove(position);
                                    } else if (position == 3) {
                                        httplistimg.remove(position);
                                    } else if (position == 4) {
                                        httplistimg.remove(position);
                                    } else {
                                        httplistimg.remove(5);
                                    }
                                }
                            }
                            // By this point httplistimg has been emptied just above, so a later
                            // save can no longer fall back to the opening URLs; only
                            // newhttpimglist is acted on here.
                            if (newhttpimglist.size() > 0) {
                                //2、再走adapter，删除我们adapter的图片
                                edittListimg.clear();
                                Log.e("httplistimg下表", position + "");
                                //删除服务器图片
                                editPackagedeleteUrls(newhttpimglist.get(position));
                                newhttpimglist.remove(position);
                                editPackageAdapter.remove(position);
                                editPackageAdapter.notifyDataSetChanged();

                                //清空localmedia
                                localMedia = new LocalMedia();
                                localMedia1 = new LocalMedia();
                                localMedia2 = new LocalMedia();
                                localMedia3 = new LocalMedia();
                                localMedia4 = new LocalMedia();
                                localMedia5 = new LocalMedia();

                                if (newhttpimglist.size() == 1) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    edittListimg.add(localMedia);
                                } else if (newhttpimglist.size() == 2) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                } else if (newhttpimglist.size() == 3) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                } else if (newhttpimglist.size() == 4) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    localMedia3.setPath(newhttpimglist.get(3));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                    edittListimg.add(localMedia3);
                                } else if (newhttpimglist.size() == 5) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    localMedia3.setPath(newhttpimglist.get(3));
                                    localMedia4.setPath(newhttpimglist.get(4));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                    edittListimg.add(localMedia3);
                                    edittListimg.add(localMedia4);

                                } else if (newhttpimglist.size() == 6) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    localMedia3.setPath(newhttpimglist.get(3));
                                    localMedia4.setPath(newhttpimglist.get(4));
                                    localMedia5.setPath(newhttpimglist.get(5));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                    edittListimg.add(localMedia3);
                                    edittListimg.add(localMedia4);
                                    edittListimg.add(localMedia5);
                                }
                                editPackageAdapter.setList(edittListimg);
                                // Setting the adapter again makes the RecyclerView rebind every
                                // row from the new list.
                                edtpackageRecycle.setAdapter(editPackageAdapter);
                            }

                            //如果删完后是0，就给6张空间
                            if (newhttpimglist.size() == 0) {
                                maxSelectNum = 6;
                            } else {//如果删完后不是0，就给剩下的空间
                                maxSelectNum = 6 - newhttpimglist.size();
                            }
                            Log.e("httplist新总", newhttpimglist.size() + "");
                            Log.e("httplist原网络", httplistimg.size() + "");
                        }
                    }
                }
            });

            // Rebinds once the display list and the click listener are both in place.
            editPackageAdapter.notifyDataSetChanged();
        } else {
            // No starting URLs, so httplistimg stays null. A fresh manager and adapter replace the
            // ones built above, all 6 picks are open, and no item-click listener is registered on
            // this adapter.
            FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            edtpackageRecycle.setLayoutManager(manager1);
            editPackageAdapter = new EditPackageAdapter(this, onAddPicClickListener);
            editPackageAdapter.setList(edittListimg);
            editPackageAdapter.setSelectMax(6);
            edtpackageRecycle.setAdapter(editPackageAdapter);
            maxSelectNum = 6;
        }
    }

    //上传图片接口
    public void edituploadImages(ArrayList<String> images) {

        //去掉为空的图片路径
        for (int i = images.size() - 1; i >= 0; i--) {

            // Iterating from the end lets remove(i) drop nulls without skipping the element that
            // slides into index i. Nulls arrive from onResult when a pick has no compressed path.
            // The list is changed in place, so the caller's list loses them too.
            if (images.get(i) == null) {
                images.remove(i);
            }
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<File> imagelist = new ArrayList<>();
        for (String imgs : images) {
            // The File is made from the path alone and its existence is not checked here.
            File file = new File(imgs);
            imagelist.add(file);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), body).addFormDataPart("imagetype", "multipart/form-data").build();
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        // The upload runs on the io scheduler, and both callbacks run on the main thread, where
        // the lists and the adapter are changed.
        RetrofitUtils.getIntance().create(ApiServer.class).businessuploads(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            edittListimg.clear();

                            // The body is read as plain text and split on commas into the uploaded
                            // URLs; a ResponseBody can be read only once.
                            addpackgeurl = responseBody.string();

                            List<String> list = new ArrayList<>(Arrays.asList(addpackgeurl.split(",")));

                            // First upload: new URLs go in front of the URLs still left from the
                            // opening list, e.g. opening [s1,s2] and response "n1,n2" give
                            // [n1,n2,s1,s2]. When there were no opening URLs, the response alone
                            // becomes the list.
                            if (isFirst) {//是第一次编辑的时候
                                if (httplistimg != null && httplistimg.size() != 0) {
                                    newhttpimglist.addAll(list);
                                    newhttpimglist.addAll(httplistimg);
                                } else {
                                    newhttpimglist.addAll(list);
                                }
                            } else {//不是第一次编辑的时候
                                // Later uploads: the current list is copied aside, cleared, then
                                // rebuilt as the new URLs followed by the copied ones, so the
                                // newest stay first, e.g. [n1,n2] plus "n3" becomes [n3,n1,n2].
                                // The chain restores one to six copied URLs, and the scratch list
                                // is cleared afterwards.
                                if (newhttpimglist != null && newhttpimglist.size() > 0) {
                                    newScendhttpimglist.addAll(newhttpimglist);
                                    newhttpimglist.clear();
                                    Log.e("httplist新二list列表", newScendhttpimglist.toString());
                                    if (newScendhttpimglist.size() == 1) {
                                        for (String str : list) {
                                            newhttpimglist.add(str);
                                        }
                                        newhttpimglist.add(newScendhttpimglist.get(0));
                                    } else if (newScendhttpimglist.size() == 2) {
                                        for (String str : list) {
                                            newhttpimglist.add(str);
                                        }
                                        newhttpimglist.add(newScendhttpimglist.get(0));
                                        newhttpimglist.add(newScendhttpimglist.get(1));
                                    } else if (newScendhttpimglist.size() == 3) {
                                        for (String str : list) {
                                            newhttpimglist.add(str);
                                        }
                                        newhttpimglist.add(newScendhttpimglist.get(0));
                                        newhttpimglist.add(newScendhttpimglist.get(1));
                                        newhttpimglist.add(newScendhttpimglist.get(2));
                                    } else if (newScendhttpimglist.size() == 4) {
                                        for (String str : list) {
                                            newhttpimglist.add(str);
                                        }
                                        newhttpimglist.add(newScendhttpimglist.get(0));
                                        newhttpimglist.add(newScendhttpimglist.get(1));
                                        newhttpimglist.add(newScendhttpimglist.get(2));
                                        newhttpimglist.add(newScendhttpimglist.get(3));
                                    } else if (newScendhttpimglist.size() == 5) {
                                        for (String str : list) {
                                            newhttpimglist.add(str);
                                        }
                                        newhttpimglist.add(newScendhttpimglist.get(0));
                                        newhttpimglist.add(newScendhttpimglist.get(1));
                                        newhttpimglist.add(newScendhttpimglist.get(2));
                                        newhttpimglist.add(newScendhttpimglist.get(3));
                                        newhttpimglist.add(newScendhttpimglist.get(4));
                                    } else if (newScendhttpimglist.size() == 6) {
                                        for (String str : list) {
                                            newhttpimglist.add(str);
                                        }
                                        newhttpimglist.add(newScendhttpimglist.get(0));
                                        newhttpimglist.add(newScendhttpimglist.get(1));
                                        newhttpimglist.add(newScendhttpimglist.get(2));
                                        newhttpimglist.add(newScendhttpimglist.get(3));
                                        newhttpimglist.add(newScendhttpimglist.get(4));
                                        newhttpimglist.add(newScendhttpimglist.get(5));
                                    }

                                    newScendhttpimglist.clear();

                                } else {
                                    newhttpimglist.addAll(list);
                                }
                            }

                            if (newhttpimglist == null) {
                                maxSelectNum = 6;
                            } else {
                                // Picks left are 6 minus kept URLs, e.g. [n1,n2,s1,s2] leaves 2.
                                maxSelectNum = 6 - newhttpimglist.size();//新剩余的最大图片选择数
                            }

                            if (newhttpimglist != null) {
                                //清空localmedia
                                edittListimg.clear();
                                // Slots are recreated and refilled in list order so that grid
                                // position i and newhttpimglist index i point to the same URL,
                                // which deletion and the next picker result rely on.
                                localMedia = new LocalMedia();
                                localMedia1 = new LocalMedia();
                                localMedia2 = new LocalMedia();
                                localMedia3 = new LocalMedia();
                                localMedia4 = new LocalMedia();
                                localMedia5 = new LocalMedia();

                                if (newhttpimglist.size() == 1) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    edittListimg.add(localMedia);
                                } else if (newhttpimglist.size() == 2) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                } else if (newhttpimglist.size() == 3) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                } else if (newhttpimglist.size() == 4) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    localMedia3.setPath(newhttpimglist.get(3));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                    edittListimg.add(localMedia3);
                                } else if (newhttpimglist.size() == 5) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    localMedia3.setPath(newhttpimglist.get(3));
                                    localMedia4.setPath(newhttpimglist.get(4));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                    edittListimg.add(localMedia3);
                                    edittListimg.add(localMedia4);

                                } else if (newhttpimglist.size() == 6) {
                                    localMedia.setPath(newhttpimglist.get(0));
                                    localMedia1.setPath(newhttpimglist.get(1));
                                    localMedia2.setPath(newhttpimglist.get(2));
                                    localMedia3.setPath(newhttpimglist.get(3));
                                    localMedia4.setPath(newhttpimglist.get(4));
                                    localMedia5.setPath(newhttpimglist.get(5));
                                    edittListimg.add(localMedia);
                                    edittListimg.add(localMedia1);
                                    edittListimg.add(localMedia2);
                                    edittListimg.add(localMedia3);
                                    edittListimg.add(localMedia4);
                                    edittListimg.add(localMedia5);
                                }
                                // Hands the rebuilt server-URL list to the adapter.
                                editPackageAdapter.setList(edittListimg);
                            }

                            // Cleared only on success: a failed first upload keeps isFirst true,
                            // so the opening URLs stay the source for deleting and picking.
                            isFirst = false;

                            Log.e("httplist原网络", httplistimg.size() + "*******" + httplistimg.toString());
                            Log.e("httplist新总", newhttpimglist.size() + "*******" + newhttpimglist.toString());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        // Nothing was uploaded: the grid drops the new picks and keeps the images
                        // onResult appended after them, so it lines up again with the lists that
                        // deleting and saving read, and the user is asked to pick again.
                        editPackageAdapter.getData().retainAll(Arrays.asList(localMedia, localMedia1, localMedia2, localMedia3, localMedia4, localMedia5));
                        editPackageAdapter.notifyDataSetChanged();
                        ToastUtil.showShort(EditPackageActivity.this, "图片上传失败，请重新选择");
                    }
                });
    }

    //删除服务器呢的图片
    private void editPackagedeleteUrls(String urls) {

        // Wraps the URL in a UserPhoneBean, serialises it with Gson and posts it as JSON to the
        // delete endpoint. Nothing waits for the outcome: callers update their lists at once.
        UserPhoneBean mbean = new UserPhoneBean();
        Gson gson = new Gson();
        mbean.setUrl(urls);
        String json = gson.toJson(mbean);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl
                (RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String strr = responseBody.string().toString();

                        try {
                            // Status 0 stays silent; any other status toasts the server's msg.
                            // Malformed JSON is caught and printed, and a network error is only
                            // printed.
                            BlackListOutBean bean = new Gson().fromJson(strr, BlackListOutBean.class);
                            if (bean.getStatus() != 0) {
                                ToastUtil.showShort(mContext, bean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked to the three buttons named in
        // @OnClick.
        ButterKnife.bind(this);

    }


    private EditPackageAdapter.onAddPicClickListener onAddPicClickListener = new EditPackageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Logs the pick limit before the picker opens.
            Log.e("maxSelectNummaxSum", maxSelectNum + "****");

            // Empties the adapter's data first, so selectionData below receives an empty list and
            // no earlier image is preselected; onResult then supplies the whole grid, with new
            // picks first.
            editPackageAdapter.getData().clear();
            // Images only, multiple selection capped at maxSelectNum, camera button shown,
            // cropping off, compression on at quality 80. onResult reads only getCompressPath, so
            // a pick without a compressed path reaches edituploadImages as null and is dropped
            // there.
            PictureSelector.create(EditPackageActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picturselt_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .maxVideoSelectNum(0)// 视频最大选择数量，
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 设置自定义缓存
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true)// 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3, 2)// 裁剪比例
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(editPackageAdapter.getData())// 是否传入已选图片
                    .isPreviewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用
                    .recordVideoSecond(15)//录制视频秒数
                    .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                    .forResult(new EditPackageActivity.MyResultCallback(editPackageAdapter));
        }
    };


    //实体回调接口
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Holds the adapter weakly. If it has been collected, onResult skips the grid update but
         * still uploads.
         */
        private WeakReference<EditPackageAdapter> mAdapterWeakReference;
        /**
         * Holds the last compressed path seen in onResult while it is added to imagpanth.
         */
        private String compressPath;

        public MyResultCallback(EditPackageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }


        @Override
        public void onResult(List<LocalMedia> result) {
            // imagpanth is rebuilt from this result alone, since earlier picks were already
            // uploaded.
            imagpanth.clear();
            for (LocalMedia media : result) {
                compressPath = media.getCompressPath();
                imagpanth.add(compressPath);
                Log.e("FKSDKFJSDF", compressPath + "");
            }
            if (mAdapterWeakReference.get() != null) {
                // Before any upload, the slots are loaded from httplistimg and appended after the
                // new picks. After an upload, the slots already hold newhttpimglist from the
                // upload or delete handlers and are appended unchanged.
                if (isFirst) {//是第一次添加本地图片的时候
                    if (httplistimg != null) {
                        LocalMedia[] slots = {localMedia, localMedia1, localMedia2, localMedia3, localMedia4, localMedia5};
                        // The loop stops at the shorter of six slots and httplistimg.size().
                        for (int i = 0; i < slots.length && i < httplistimg.size(); i++) {
                            slots[i].setPath(httplistimg.get(i));
                        }
                        // result now ends with the server images, e.g. two picks and two opening
                        // URLs give [p1,p2,s1,s2], the same order the upload handler gives the URL
                        // list.
                        if (httplistimg.size() == 1) {
                            result.add(localMedia);
                        } else if (httplistimg.size() == 2) {
                            result.add(localMedia);
                            result.add(localMedia1);
                        } else if (httplistimg.size() == 3) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                        } else if (httplistimg.size() == 4) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                            result.add(localMedia3);
                        } else if (httplistimg.size() == 5) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                            result.add(localMedia3);
                            result.add(localMedia4);
                        } else if (httplistimg.size() == 6) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                            result.add(localMedia3);
                            result.add(localMedia4);
                            result.add(localMedia5);
                        }
                    }
                } else {//不是第一次添加本地图片的时候
                    if (newhttpimglist != null) {
                        if (newhttpimglist.size() == 1) {
                            result.add(localMedia);
                        } else if (newhttpimglist.size() == 2) {
                            result.add(localMedia);
                            result.add(localMedia1);
                        } else if (newhttpimglist.size() == 3) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                        } else if (newhttpimglist.size() == 4) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                            result.add(localMedia3);
                        } else if (newhttpimglist.size() == 5) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                            result.add(localMedia3);
                            result.add(localMedia4);
                        } else if (newhttpimglist.size() == 6) {
                            result.add(localMedia);
                            result.add(localMedia1);
                            result.add(localMedia2);
                            result.add(localMedia3);
                            result.add(localMedia4);
                            result.add(localMedia5);
                        }
                    }
                }

                // The picker's own result list becomes the grid data and shows local files before
                // the upload finishes; the upload handler then gives the adapter the server-URL
                // list.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            Log.e("httplist本地", String.valueOf(imagpanth));
            // The upload starts right after the grid is updated; imagpanth is passed as is and
            // loses its null entries inside edituploadImages.
            edituploadImages(imagpanth);
        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * One handler for delete, back and save; the clicked view's id selects the branch.
     */
    @OnClick({R.id.newpackage_del, R.id.newpackage_black, R.id.edtpackage_addbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newpackage_del:
                // The confirmation names the package. Only OK sends deleteByIdbusinessse with
                // packageId, and the cancel button gets a null listener.
                String str = "确定删除" + packagename + "吗?";
                new BaseDialog(mContext, "温馨提示",
                        str, "确定", "取消", new BaseDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        RetrofitUtils.getIntance().create(ApiServer.class)
                                .deleteByIdbusinessse(packageId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {
                                        String str = responseBody.string().toString();
                                        JSONObject jsonObject = new JSONObject(str);
                                        // JSONObject.getString also returns numbers as text, so a
                                        // status of 0 or "0" both match. The screen closes only on
                                        // "0", and the server's msg is toasted in both cases.
                                        String status = jsonObject.getString("status");
                                        String msg = jsonObject.getString("msg");

                                        if (status.equals("0")) {
                                            finish();
                                            ToastUtil.showShort(mContext, msg);
                                        } else {
                                            ToastUtil.showShort(mContext, msg);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
                                    }
                                });
                    }
                }, null).show();

                break;
            case R.id.newpackage_black:
                finish();
                break;
            case R.id.edtpackage_addbtn:

                Log.e("sdfksjdghfkjsgdfsd", imagpanth + "");

                // Chooses the URLs to save: the merged list once anything was uploaded and kept,
                // otherwise the opening URLs. Both are joined with commas in list order, e.g.
                // [n1,s1] gives "n1,s1"; only sizes one to six are joined.
                if (newhttpimglist != null && newhttpimglist.size() > 0) {
                    if (newhttpimglist.size() == 1) {
                        addpackgeurloss = newhttpimglist.get(0);
                    } else if (newhttpimglist.size() == 2) {
                        addpackgeurloss = newhttpimglist.get(0) + "," + newhttpimglist.get(1);
                    } else if (newhttpimglist.size() == 3) {
                        addpackgeurloss = newhttpimglist.get(0) + "," + newhttpimglist.get(1) + "," + newhttpimglist.get(2);
                    } else if (newhttpimglist.size() == 4) {
                        addpackgeurloss = newhttpimglist.get(0) + "," + newhttpimglist.get(1) + "," + newhttpimglist.get(2) + "," + newhttpimglist.get(3);
                    } else if (newhttpimglist.size() == 5) {
                        addpackgeurloss = newhttpimglist.get(0) + "," + newhttpimglist.get(1) + "," + newhttpimglist.get(2) + "," + newhttpimglist.get(3)
                                + "," + newhttpimglist.get(4);
                    } else if (newhttpimglist.size() == 6) {
                        addpackgeurloss = newhttpimglist.get(0) + "," + newhttpimglist.get(1) + "," + newhttpimglist.get(2) + "," + newhttpimglist.get(3)
                                + "," + newhttpimglist.get(4) + "," + newhttpimglist.get(5);
                    }
                } else {//如果为空，且没有换过，就直接拿旧的保存图片
                    // If nothing was uploaded and no server images remain, addpackgeurloss stays
                    // null. A null value is stopped by the photo check below.
                    addpackgeurloss = null;
                    if (httplistimg != null && httplistimg.size() > 0) {
                        if (httplistimg.size() == 1) {
                            addpackgeurloss = httplistimg.get(0);
                        } else if (httplistimg.size() == 2) {
                            addpackgeurloss = httplistimg.get(0) + "," + httplistimg.get(1);
                        } else if (httplistimg.size() == 3) {
                            addpackgeurloss = httplistimg.get(0) + "," + httplistimg.get(1) + "," + httplistimg.get(2);
                        } else if (httplistimg.size() == 4) {
                            addpackgeurloss = httplistimg.get(0) + "," + httplistimg.get(1) + "," + httplistimg.get(2) + "," + httplistimg.get(3);
                        } else if (httplistimg.size() == 5) {
                            addpackgeurloss = httplistimg.get(0) + "," + httplistimg.get(1) + "," + httplistimg.get(2) + "," + httplistimg.get(3)
                                    + "," + httplistimg.get(4);
                        } else if (httplistimg.size() == 6) {
                            addpackgeurloss = httplistimg.get(0) + "," + httplistimg.get(1) + "," + httplistimg.get(2) + "," + httplistimg.get(3)
                                    + "," + httplistimg.get(4) + "," + httplistimg.get(5);
                        }
                    }
                }
                Log.e("gsdgdfhdf111", imagpanth.toString() + "****");

                // Checks run in this order: name, content, price text, price range, photos. They
                // stop at the first failure with its own toast, so no request is sent.
                if (TextUtils.isEmpty(edtpackageNameEdit.getText().toString())) {
                    ToastUtil.showShort(this, "请编辑套餐姓名");
                } else if (TextUtils.isEmpty(edtpackageCountEdit.getText().toString())) {
                    ToastUtil.showShort(this, "请编辑套餐内容");
                } else if (edtpackageMaoneyEdit.getText().toString() == null || edtpackageMaoneyEdit.getText().toString().equals("") || edtpackageMaoneyEdit.getText().toString().length() <= 0) {
                    ToastUtil.showShort(this, "请规格定制价格");
                } else {
                    // The accepted range is above 0 up to 100000000, so "0" or "0.00" is rejected
                    // and "12.5" passes.
                    parsedPrice = Double.valueOf(edtpackageMaoneyEdit.getText().toString());
                    if (parsedPrice <= 0 || parsedPrice > 100000000) {
                        ToastUtil.showShort(this, "请规格定制价格");
                    } else if (addpackgeurloss == null || addpackgeurloss.equals("") || addpackgeurloss.length() <= 0) {
                        ToastUtil.showShort(this, "请选择照片");
                    } else {
                        // The update body carries businessId from SpUtils, the edited name and
                        // content, the joined URLs and packageId as id.
                        ModifyPackageBean mbean = new ModifyPackageBean();
                        Gson gson = new Gson();
                        mbean.setBusinessId(lnewbusinessId);
                        mbean.setNames(edtpackageNameEdit.getText().toString());
                        mbean.setContent(edtpackageCountEdit.getText().toString());
                        mbean.setUrls(addpackgeurloss);
                        // The price is sent as the typed text, not as parsedPrice.
                        mbean.setPrice(edtpackageMaoneyEdit.getText().toString());
                        mbean.setId(packageId);
                        String json = gson.toJson(mbean);
                        RetrofitUtils.getIntance().create(ApiServer.class).getbusineupdate(
                                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ResponseBody>() {
                                    @Override
                                    public void accept(ResponseBody responseBody) throws Exception {

                                        String toastMsg = "";
                                        String statuString;
                                        try {
                                            JSONObject jsonObject = new JSONObject(responseBody.string().toString());
                                            statuString = jsonObject.getString("status");
                                            toastMsg = jsonObject.getString("msg");

                                            // As with deletion, status is read as text and only
                                            // "0" closes the screen. The server's msg is toasted
                                            // either way, and a network failure shows a retry
                                            // toast.
                                            if (statuString.equals("0")) {
                                                finish();
                                                ToastUtil.showShort(EditPackageActivity.this, "" + toastMsg);
                                            } else {
                                                ToastUtil.showShort(EditPackageActivity.this, "" + toastMsg);
                                            }

                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        System.out.print(throwable);
                                        ToastUtil.showShort(EditPackageActivity.this, "网络异常，请稍后重试");
                                    }
                                });
                    }
                }

                break;
        }
    }

    @Override
    public int getLayout() {
        // Layout resource for this screen.
        return R.layout.activity_editpackage;
    }
}
