/*
 * Screen for editing a game-skill submission that already exists on the server. It loads the saved
 * record by id and fills in its screenshot, voice clip, skill level and tags, lets the user
 * replace any of them, then posts the edited record back as JSON. Each server call goes through
 * Retrofit and RxJava: the work runs on the io scheduler and results arrive on the main thread,
 * where they write shared fields. The record fetch chains into the system-tag fetch, so the list
 * of flagged tags exists before the tag adapter is built. The joined tag strings TagDate1 and
 * TagDate3 and the server URLs in updateImageUrl and updateAudioUrls are what the submit step
 * validates and sends.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Dialog.LoadingDialog;
import com.pririlix.sheshidu.Dialog.ModifyGameDialog;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpTagUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.Utils.autopalyutils.AudioPlayManager;
import com.pririlix.sheshidu.Utils.autopalyutils.AudioRecordManager;
import com.pririlix.sheshidu.Utils.autopalyutils.IAudioPlayListener;
import com.pririlix.sheshidu.Utils.autopalyutils.IAudioRecordListener;
import com.pririlix.sheshidu.activity.playwithview.activity.UriUtils;
import com.pririlix.sheshidu.activity.playwithview.adapter.GameDateTagOneAdapter;
import com.pririlix.sheshidu.activity.playwithview.adapter.GameDateTagTwoAdapter;
import com.pririlix.sheshidu.activity.playwithview.bean.DownGameDatePostBean;
import com.pririlix.sheshidu.activity.playwithview.bean.GameErrorBean;
import com.pririlix.sheshidu.activity.playwithview.bean.GanmeDateTagOne;
import com.pririlix.sheshidu.activity.playwithview.bean.GanmeDateTagTwo;
import com.pririlix.sheshidu.adapter.ModifyGameimagAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.pririlix.sheshidu.chat.manager.FileUtils;
import com.pririlix.sheshidu.chat.manager.MediaManager;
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

/**
 * Activity whose fields double as shared state between click handlers, upload callbacks, recorder
 * callbacks and the tag adapters' listeners, so each handler must leave them consistent for the
 * submit step.
 */
public class ModifyGameActivity extends BaseActivity {

    /**
     * Backing list for the screenshot grid. After the record loads it holds one LocalMedia whose
     * path is the remote screenshot URL, and the adapter caps the grid at one item through
     * setSelectMax(1).
     */
    private List<LocalMedia> selectListes = new ArrayList<>();
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.modifygameimag_recycle)
    RecyclerView modifygameimagRecycle;
    @BindView(R.id.start_speek)
    ImageView startspeek;
    @BindView(R.id.audio_frequency_layout)
    LinearLayout audioFrequencyLayout;
    @BindView(R.id.sound_recording_layout)
    LinearLayout soundRecordingLayout;
    @BindView(R.id.img_seepk)
    ImageView imgSeepk;//点击录制
    @BindView(R.id.tv_TimeLength)
    TextView tvTimeLength;//录制的时长
    @BindView(R.id.img_seepkfalse)
    ImageView imgSeepkfalse;
    @BindView(R.id.img_seepktrue_resh)
    ImageView imgSeepktrueResh;
    @BindView(R.id.Tv_imgError)
    TextView Tv_imgError;//图片错误提示
    @BindView(R.id.Tv_videoError)
    TextView Tv_videoError;//语音错误提示
    @BindView(R.id.Tv_tagError)
    TextView Tv_tagError;//标签错误提示
    @BindView(R.id.Tv_MiaoNumber)
    TextView Tv_MiaoNumber;//时长多少秒
    @BindView(R.id.modifygame_lv)
    TextView modifygameLv;//技能等级
    /**
     * Empty means "no screenshot". It is filled from the loaded record or from an upload response,
     * and cleared when the grid item is deleted; submit refuses to continue while it is empty.
     */
    private String updateImageUrl = "";//上传的图片地址
    /**
     * Seconds part of the saved voice value. For a loaded value such as "v.wav,12" it becomes
     * "12", which is shown with a seconds mark.
     */
    private String miaoNumber = "";//语音时长(秒)
    /**
     * Bare clip URL, used for playback and for the server delete request; the literal "null" is
     * treated like empty when deciding whether to delete.
     */
    private String updateAudioUrl = "";//上传的语音文件地址
    /**
     * Value actually submitted, in the form "url,seconds", for example "v.wav,12". It is rebuilt
     * after each successful voice upload and cleared when the recording is reset.
     */
    private String updateAudioUrls = "";//上传的语音文件地址及时长
    private ModifyGameimagAdapter gridImagesAdapter;
    /**
     * Static, so every instance of this activity shares one list; initView replaces it with a new
     * list. Its indexes are kept in step with the grid, so deleting grid item i also removes entry
     * i here.
     */
    private static ArrayList<String> Yyimagpanth;//图片路径
    @BindView(R.id.img_addTag)
    ImageView imgAddTag;
    @BindView(R.id.recyview_Tag1)
    RecyclerView recyviewTag1;
    @BindView(R.id.refreshs)
    LinearLayout refreshs;
    /**
     * Created in initView before any fetch, because both the record fetch and the uploads show it.
     */
    private LoadingDialog appLoadingDialog;
    private ModifyGameDialog modifyGameDialog;
    /**
     * Only written when a finished recording is accepted, and then logged.
     */
    private String absolutePath = "";
    //语音播放状态 1未播放 2播放中
    private int startSeepkType = 1;
    //录音状态 1未录制 2录制中 3已录制 6播放中
    private int seepkType = 1;
    //录音时长
    private int durations = 0;
    //录音文件
    private File palyfile = null;
    //标签1;
    private ArrayList<String> TagDatelist1;
    //已选的标签
    private String TagDate1 = "";
    //标签2
    private ArrayList<String> TagDatelist2;
    //已选的标签
    private String TagDate2 = "", TagDate3 = "";
    //标签2
    private ArrayList<GanmeDateTagTwo.DataBean> TagTwoDatelist;
    /**
     * Shows the user-created tags as wrapping chips; its adapter and layout manager are rebuilt
     * each time addZdyTag runs.
     */
    @BindView(R.id.recyview_Tag2)
    RecyclerView recyviewTag2;
    /**
     * Built over TagTwoDatelist, which holds every created custom tag with a selected flag, while
     * TagDatelist2 holds only the names currently selected.
     */
    private GameDateTagTwoAdapter gameDateTagTwoAdapter;
    /**
     * Created only after the system tags arrive, and it receives errorTagList so the flagged tags
     * can be told apart.
     */
    private GameDateTagOneAdapter gameDateTagOneAdapter;
    /**
     * Both come from intent extras as strings and are parsed with Integer.valueOf and
     * Long.valueOf, so a missing or non-numeric extra throws NumberFormatException where they are
     * parsed.
     */
    private String classifyId, id;

    //联网返回的标签数据源
    private ArrayList<String> httpBiaoQianDate;
    //技能等级弹窗选择
    private OptionsPickerView chooseDengji_picker;
    //技能等级 (后台配置的等级数据)
    private ArrayList<String> dengjiListDate;


    //有误的标签数据
    private ArrayList<String> errorTagList;

    /**
     * Sets up the screen and starts both the skill-level fetch and the record fetch. The loading
     * dialog and Yyimagpanth are created before the record fetch is started, because its callback
     * uses both.
     */
    @Override
    protected void initView() {
        // Must exist before getSelectAuthenticationById calls show() on it.
        appLoadingDialog = new LoadingDialog(ModifyGameActivity.this, "Loading...");
        // Resets the stored custom-tag count to "0". It is raised to the real count only if the
        // loaded record carries custom tags, and is rewritten on every later tag change.
        SpTagUtils.putString(ModifyGameActivity.this, "TagTwoSize", "0");
        id = getIntent().getStringExtra("id");//游戏id
        classifyId = getIntent().getStringExtra("classifyId");//分类id
        // Runs in parallel with the record fetch. Until it succeeds dengjiListDate stays null, and
        // the level row then ignores taps.
        getDengjiEstateById(Integer.valueOf(classifyId));//技能等级
        baseTitle.setTextSize(18);
        baseTitle.setText("修改游戏信息");
        baseTitle.setTextColor(Color.parseColor("#000000"));

        /****************************图片上传配置开始*****************************/
        Yyimagpanth = new ArrayList<>();
        //图片recyclerView设置
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ModifyGameActivity.this, 1, GridLayoutManager.VERTICAL, false);
        modifygameimagRecycle.setLayoutManager(manager);
        // onAddPicClickListener is a field initialised at declaration, so it already exists when
        // this constructor receives it.
        gridImagesAdapter = new ModifyGameimagAdapter(this, onAddPicClickListener, 1);
        gridImagesAdapter.setList(selectListes);
        gridImagesAdapter.setSelectMax(1);
        modifygameimagRecycle.setAdapter(gridImagesAdapter);
        // Preview tap. Media types 2 and 3 are ignored; any other type opens the library's
        // external preview at the tapped position over the whole current list.
        gridImagesAdapter.setOnItemClickListener((view, position) -> {
            List<LocalMedia> selectList1 = gridImagesAdapter.getData();
            // Guards against a tap arriving after the list was emptied, which would make
            // get(position) throw.
            if (selectList1.size() > 0) {
                LocalMedia media = selectList1.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 2:
                        break;
                    case 3:
                        break;
                    default:
                        PictureSelector.create(ModifyGameActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向，不设置默认使用系统
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .openExternalPreview(position, selectList1);
                        break;
                }
            }
        });
        //这里覆写点击了删除事件
        gridImagesAdapter.setmOnItemClickListener(new ModifyGameimagAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Yyimagpanth != null) {
                    // The adapter removes its own item first; the notify calls that follow animate
                    // the removal.
                    gridImagesAdapter.remove(position);
                    gridImagesAdapter.notifyItemRemoved(position);
                    //刷新之后，后面的图片数据的位置信息不会更新，要刷新下
                    gridImagesAdapter.notifyItemRangeChanged(position, selectListes.size());
                    // Keeps the path list in step with the grid by removing the same index.
                    Yyimagpanth.remove(position);
                    // Clearing the URL makes submit ask for a new screenshot until an upload
                    // succeeds.
                    updateImageUrl = "";
                }
            }
        });
        /****************************图片上传配置结束*****************************/
        //回填游戏数据
        getSelectAuthenticationById(Long.valueOf(id));
        /****************************音频文件录制上传配置开始*****************************/
        //初始化录音、播放相关（录音路径等本地设置）
        initAudioManager();
        /****************************音频文件录制上传配置结束*****************************/
    }

    /**
     * Creates the three tag lists, builds the custom-tag grid with addZdyTag (which needs
     * TagTwoDatelist to be non-null) and sets up the wrapping layout for the system tags.
     */
    @Override
    protected void intData() {
        TagDatelist1 = new ArrayList<>();
        TagDatelist2 = new ArrayList<>();
        TagTwoDatelist = new ArrayList<>();
        //自定义标签
        addZdyTag();
        // Row-wrapping flex layout. Vertical scrolling is turned off so the chips grow in height
        // inside the page instead of scrolling on their own.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView垂直滑动
                return false;
            }
        };
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyviewTag1.setLayoutManager(manager);
        recyviewTag1.setNestedScrollingEnabled(false);
        // Fixed size tells the RecyclerView its bounds do not depend on adapter changes, which
        // skips re-measuring when chips change.
        recyviewTag1.setHasFixedSize(true);
        //弹窗
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    public int getLayout() {
        return R.layout.activitymodifygame_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //技能等级弹窗
    private void modifygameDengji(ArrayList<String> dengjiListDate) {
        // This lambda runs only when returnData() is called from the custom confirm button;
        // options1 is the index of the first wheel.
        chooseDengji_picker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            modifygameLv.setText(dengjiListDate.get(options1));
        })
                .setLayoutRes(R.layout.pickerview_custom_personal, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The picker uses a custom layout, so the title and the two buttons have
                        // to be wired here by hand.
                        final TextView ty_name = v.findViewById(R.id.ty_Name);
                        ty_name.setText("选择技能等级");

                        final TextView tvSubmit = v.findViewById(R.id.presonal_finish);
                        final TextView tvCancel = v.findViewById(R.id.presonal_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must come before dismiss so the selection reaches the
                                // lambda above while the wheel still holds it.
                                chooseDengji_picker.returnData();
                                chooseDengji_picker.dismiss();
                            }
                        });

                        // Cancel closes without calling returnData, so the level text stays
                        // unchanged.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseDengji_picker.dismiss();
                            }
                        });
                    }

                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#F6F6F6"))
                .setDividerType(WheelView.DividerType.FILL)
                .setTextColorCenter(Color.parseColor("#FC6600"))
                .setContentTextSize(16)
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();

        // Passing null for the second and third option lists leaves a single wheel.
        chooseDengji_picker.setPicker(dengjiListDate, null, null);

        chooseDengji_picker.show();
    }


    //回填游戏信息
    private void getSelectAuthenticationById(long uploadId) {
        // Re-enabled here because the failure paths of this fetch and of getTagById disable it.
        imgAddTag.setEnabled(true);
        appLoadingDialog.show();
        RetrofitUtils.getIntance().create(ApiServer.class)
                .selectAuthenticationById(uploadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body can be read only once, so it is kept in a local string
                            // before parsing.
                            String json = responseBody.string();
                            Gson gson = new Gson();
                            GameErrorBean bean = gson.fromJson(json, GameErrorBean.class);
                            // A status of 0 means success; any other value shows the server
                            // message.
                            if (bean.getStatus() == 0) {
                                // The same remote URL goes into the upload URL, the path list and
                                // a LocalMedia entry, so the grid shows the saved screenshot and
                                // submit works without a new upload.
                                updateImageUrl = bean.getData().getPowerShots();
                                Yyimagpanth.add(bean.getData().getPowerShots());
                                LocalMedia media = new LocalMedia();
                                media.setPath(bean.getData().getPowerShots());
                                selectListes.add(media);
                                gridImagesAdapter.setList(selectListes);
                                gridImagesAdapter.setSelectMax(1);
                                // Setting the adapter again makes the grid rebind to the newly
                                // filled list.
                                modifygameimagRecycle.setAdapter(gridImagesAdapter);
                                // The raw voice value is kept whole for submission, then split at
                                // its first comma into URL and seconds.
                                updateAudioUrls = bean.getData().getVoiceUrl();
                                String str = bean.getData().getVoiceUrl();
                                // For "v.wav,12", indexOf gives 5, the URL becomes "v.wav" and the
                                // seconds start at index 6, giving "12". A value without a comma
                                // makes substring throw, and the catch below then dismisses the
                                // dialog and disables the add-tag button.
                                int tylength = str.indexOf(",");
                                //语音的链接
                                updateAudioUrl = str.substring(0, tylength);
                                //语音的时长
                                miaoNumber = str.substring(updateAudioUrl.length() + 1, str.length());
                                Tv_MiaoNumber.setText(miaoNumber + "″");
                                // Shows the saved skill level; submit reads this text back.
                                modifygameLv.setText(bean.getData().getSkillEstate());
                                //系统标签
                                if (!TextUtils.isEmpty(bean.getData().getSystemTag())) {
                                    TagDate1 = bean.getData().getSystemTag();
                                    errorTagList = new ArrayList<String>(Arrays.asList(bean.getData().getSystemTag().split(",")));
                                    TagDatelist1 = new ArrayList<String>(errorTagList);
                                }
                                // Started only after errorTagList is set, because getTagById
                                // passes it to the adapter it builds; if the record has no system
                                // tags, errorTagList stays null.
                                getTagById(Integer.valueOf(classifyId));
                                //自定义标签
                                if (!TextUtils.isEmpty(bean.getData().getOneselfTag())) {
                                    TagDate3 = bean.getData().getOneselfTag();
                                    List<String> list2 = Arrays.asList(bean.getData().getOneselfTag().split(","));

                                    for (int i = 0; i < list2.size(); i++) {
                                        TagDatelist2.add(list2.get(i));
                                        // The true flag marks the chip as selected, matching its
                                        // presence in TagDatelist2.
                                        TagTwoDatelist.add(new GanmeDateTagTwo.DataBean(list2.get(i), "",true));
                                    }
                                    SpTagUtils.putString(ModifyGameActivity.this, "TagTwoSize", String.valueOf(list2.size()));
                                    addZdyTag();
                                }

                                // The record lists the names of rejected fields, comma-joined.
                                // Each known name turns its hint red; names not matched here are
                                // ignored. For example "powerShots,oneselfTag" colours the image
                                // and tag hints.
                                if (!bean.getData().getIrregularity().isEmpty()) {
                                    List<String> list3 = Arrays.asList(bean.getData().getIrregularity().split(","));
                                    for (int i = 0; i < list3.size(); i++) {

                                        if (list3.get(i).equals("powerShots")) {
                                            Tv_imgError.setTextColor(Color.parseColor("#FF4D4F"));
                                        } else if (list3.get(i).equals("voiceUrl")) {
                                            Tv_videoError.setTextColor(Color.parseColor("#FF4D4F"));
                                        } else if (list3.get(i).equals("oneselfTag")) {
                                            Tv_tagError.setTextColor(Color.parseColor("#FF4D4F"));
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showShort(ModifyGameActivity.this, bean.getMsg() + "");
                                appLoadingDialog.dismiss();
                                imgAddTag.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                            imgAddTag.setEnabled(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                        appLoadingDialog.dismiss();
                    }
                });
    }

    //获取系统标签信息
    private void getTagById(int id) {
        // Enabled again before the request, since a failure here disables it.
        imgAddTag.setEnabled(true);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .getTagById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String tagData = jsonObject.getString("data");
                                ArrayList<GanmeDateTagOne.DataBean> TagOneDatelist = new ArrayList<>();

                                // Also kept so that the custom-tag popup can reject a name that
                                // matches a system tag.
                                httpBiaoQianDate = new ArrayList<String>(Arrays.asList(tagData.split(",")));

                                for (int i = 0; i < httpBiaoQianDate.size(); i++) {
                                    TagOneDatelist.add(new GanmeDateTagOne.DataBean(httpBiaoQianDate.get(i)));
                                }
                                // errorTagList may be null when the record had no system tags.
                                gameDateTagOneAdapter = new GameDateTagOneAdapter(ModifyGameActivity.this, R.layout.item_gamedatetag1, TagOneDatelist,errorTagList);
                                // The adapter passes its current selection. The callback adopts
                                // that list as TagDatelist1 and rebuilds the joined strings:
                                // TagDate1 for system tags, TagDate3 for custom tags and TagDate2
                                // for both.
                                gameDateTagOneAdapter.OnItemBlackClickListener(new GameDateTagOneAdapter.OnItemBlackClickListener() {
                                    @Override
                                    public void onItemClick(ArrayList<String> Tagdates) {
                                        TagDatelist1 = Tagdates;
                                        // With nothing selected in either list, all three strings
                                        // are cleared, and submit then asks for tags.
                                        if (Tagdates.size() <= 0 && TagDatelist2.size() <= 0) {
                                            TagDate1 = "";
                                            TagDate2 = "";
                                            TagDate3 = "";
                                        } else {
                                            // Only sizes 1 to 3 are joined, matching the three-tag
                                            // cap applied when tags are picked or created.
                                            // Example: ["a","b"] gives TagDate1 "a,b".
                                            if (Tagdates.size() > 0) {
                                                if (Tagdates.size() == 1) {
                                                    TagDate1 = Tagdates.get(0);
                                                } else if (Tagdates.size() == 2) {
                                                    TagDate1 = Tagdates.get(0) + "," + Tagdates.get(1);
                                                } else if (Tagdates.size() == 3) {
                                                    TagDate1 = Tagdates.get(0) + "," + Tagdates.get(1) + "," + Tagdates.get(2);
                                                }
                                            } else {
                                                TagDate1 = "";
                                            }
                                            // Custom tags are joined the same way into TagDate3,
                                            // and TagDate2 prefixes them with TagDate1 when it is
                                            // non-empty. With TagDate1 "a,b" and custom ["c"],
                                            // TagDate3 is "c" and TagDate2 is "a,b,c".
                                            if (TagDatelist2.size() > 0) {
                                                if (TagDatelist2.size() == 1) {
                                                    if (TagDate1.isEmpty()) {
                                                        TagDate2 = TagDatelist2.get(0);
                                                        TagDate3 = TagDatelist2.get(0);
                                                    } else {
                                                        TagDate3 = TagDatelist2.get(0);
                                                        TagDate2 = TagDate1 + "," + TagDatelist2.get(0);
                                                    }
                                                } else if (TagDatelist2.size() == 2) {
                                                    if (TagDate1.isEmpty()) {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                        TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                    } else {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                        TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                    }
                                                } else if (TagDatelist2.size() == 3) {
                                                    if (TagDate1.isEmpty()) {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                        TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                    } else {
                                                        TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                        TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                    }
                                                }
                                            } else {
                                                TagDate3 = "";
                                                TagDate2 = TagDate1;
                                            }
                                        }
                                    }
                                });
                                // Attaching the adapter shows the chips.
                                recyviewTag1.setAdapter(gameDateTagOneAdapter);
                            } else {
                                ToastUtil.showShort(ModifyGameActivity.this, msg + "");
                                imgAddTag.setEnabled(false);
                            }
                            // Also closes the dialog that the record fetch left open.
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                            imgAddTag.setEnabled(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                        imgAddTag.setEnabled(false);
                    }
                });
    }

    //获取后台的游戏等级数据
    private void getDengjiEstateById(int id) {
        RetrofitUtils.getIntance().create(ApiServer.class).getEstateById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                String dengjiData = jsonObject.getString("data");
                                // For "L1,L2,L3" the picker gets three entries in that order.
                                dengjiListDate = new ArrayList<String>(Arrays.asList(dengjiData.split(",")));
                            } else {
                                ToastUtil.showShort(ModifyGameActivity.this, msg + "");
                            }
                        } catch (Exception e) {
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


    //自定义标签
    private void addZdyTag() {
        // Same wrapping layout as the system tags, created fresh because a RecyclerView cannot
        // share one layout manager between adapters.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView垂直滑动
                return false;
            }
        };
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        recyviewTag2.setLayoutManager(manager1);
        recyviewTag2.setNestedScrollingEnabled(false);
        recyviewTag2.setHasFixedSize(true);
        gameDateTagTwoAdapter = new GameDateTagTwoAdapter(ModifyGameActivity.this, R.layout.item_gamedatetag2, TagTwoDatelist);
        // Remove listener: drops the chip and updates the add button from the number of created
        // tags left.
        gameDateTagTwoAdapter.OnItemBlackClickListener(new GameDateTagTwoAdapter.OnItemBlackClickListener() {
            @Override
            public void onItemClick(int position) {
                gameDateTagTwoAdapter.remove(position);
                // When the list becomes empty, both lists are cleared and the grid is rebuilt from
                // scratch.
                if (TagTwoDatelist.size() == 0) {
                    TagTwoDatelist.clear();
                    TagDatelist2.clear();
                    addZdyTag();
                }
                // The add button shows while fewer than three custom tags exist, for example two
                // left after removing one of three.
                if (TagTwoDatelist.size() < 3) {
                    imgAddTag.setVisibility(View.VISIBLE);
                } else {
                    imgAddTag.setVisibility(View.GONE);
                }
                //内容刷新，不然显示bug
                gameDateTagTwoAdapter.notifyItemChanged(position);
            }
        });
        // Select listener: isSelect is the chip's state before the tap. Deselecting always works;
        // selecting works only while fewer than three tags are picked across both lists.
        // Afterwards the joined strings and the stored count are rebuilt.
        gameDateTagTwoAdapter.OnCheckItemBlackClickListener(new GameDateTagTwoAdapter.OnCheckItemBlackClickListener() {
            @Override
            public void onItemClick(int position, String TagTwoName, LinearLayout ly_check_tag, TextView ly_check_txt, ImageView check_iv, GanmeDateTagTwo.DataBean bean, boolean isSelect) {
                // Deselect path: the bean flag and TagDatelist2 are updated at once, while the
                // background swap waits 400 ms.
                if (isSelect) {
                    check_iv.setVisibility(View.VISIBLE);
                    bean.setSelect(false);
                    TagDatelist2.remove(TagTwoName);

                    //延时实现
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ly_check_tag.setBackground(getDrawable(R.drawable.homescreen_false_bg));
                        }
                    }, 400);
                    //内容刷新，不然显示bug
                    gameDateTagTwoAdapter.notifyItemChanged(position);
                } else {
                    // Cap check over both lists. With system ["a"] and custom ["b","c"] the sum is
                    // 3, so a fourth pick shows the limit toast and changes nothing.
                    if ((TagDatelist2.size() + TagDatelist1.size()) < 3) {
                        check_iv.setVisibility(View.GONE);
                        bean.setSelect(true);
                        TagDatelist2.add(TagTwoName);
                        //延时实现
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ly_check_tag.setBackground(getDrawable(R.drawable.homescreen_true_bg));
                            }
                        }, 400);
                        //内容刷新，不然显示bug
                        gameDateTagTwoAdapter.notifyItemChanged(position);
                    } else {
                        ToastUtil.showShort(mContext, "最多可选择三个标签");
                    }
                }

                // Same rebuild as in the system-tag callback, run here with the current
                // TagDatelist1. Example: system ["a"], custom ["b","c"] gives TagDate1 "a",
                // TagDate3 "b,c" and TagDate2 "a,b,c".
                if (TagDatelist1.size() <= 0 && TagDatelist2.size() <= 0) {
                    TagDate1 = "";
                    TagDate2 = "";
                    TagDate3 = "";
                } else {
                    if (TagDatelist1.size() > 0) {
                        if (TagDatelist1.size() == 1) {
                            TagDate1 = TagDatelist1.get(0);
                        } else if (TagDatelist1.size() == 2) {
                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1);
                        } else if (TagDatelist1.size() == 3) {
                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1) + "," + TagDatelist1.get(2);
                        }
                    } else {
                        TagDate1 = "";
                    }
                    if (TagDatelist2.size() > 0) {
                        if (TagDatelist2.size() == 1) {
                            if (TagDate1.isEmpty()) {
                                TagDate2 = TagDatelist2.get(0);
                                TagDate3 = TagDatelist2.get(0);
                            } else {
                                TagDate3 = TagDatelist2.get(0);
                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0);
                            }
                        } else if (TagDatelist2.size() == 2) {
                            if (TagDate1.isEmpty()) {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                            } else {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                            }
                        } else if (TagDatelist2.size() == 3) {
                            if (TagDate1.isEmpty()) {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                            } else {
                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                            }
                        }
                    } else {
                        TagDate3 = "";
                        TagDate2 = TagDate1;
                    }
                }
                // Stores the number of selected custom tags under "TagTwoSize", the same key reset
                // in initView and cleared on exit.
                SpTagUtils.putString(ModifyGameActivity.this, "TagTwoSize", String.valueOf(TagDatelist2.size()));
            }
        });
        recyviewTag2.setAdapter(gameDateTagTwoAdapter);

        // The initial button state depends on how many custom tags are selected, so three loaded
        // tags hide it.
        if (TagDatelist2.size() >= 3) {
            imgAddTag.setVisibility(View.GONE);
        } else {
            imgAddTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.base_back, R.id.modifygame_commit, R.id.start_speek, R.id.audio_frequency_delete, R.id.modifygame_lvlayout, R.id.img_seepktrue_resh, R.id.img_seepk, R.id.img_addTag, R.id.img_seepkfalse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches the audio area from the player row back to the recorder row and pauses any
            // clip played through MediaManager; exceptions are printed and ignored.
            case R.id.audio_frequency_delete:
                try {
                    audioFrequencyLayout.setVisibility(View.GONE);
                    soundRecordingLayout.setVisibility(View.VISIBLE);
                    MediaManager.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //页面跳转
            case R.id.base_back:
                // Leaving asks for confirmation. Confirm clears the SpTagUtils store, including
                // "TagTwoSize", before finishing.
                modifyGameDialog = new ModifyGameDialog(this) {
                    @Override
                    public void Confirm() {
                        SpTagUtils.clear(ModifyGameActivity.this);
                        finish();
                    }
                };
                modifyGameDialog.show();
                break;
            // Opens the custom-tag popup only while fewer than three tags are selected in total
            // and fewer than three custom tags exist; otherwise a limit toast is shown.
            case R.id.img_addTag://添加自定义标签
                if ((TagDatelist1.size() + TagDatelist2.size()) < 3) {
                    if (TagTwoDatelist.size() >= 3) {
                        ToastUtil.showShort(ModifyGameActivity.this, "最多可创建三个标签");
                        return;
                    }
                    // 显示输入法
                    popupInputMethodWindow();
                    showPopup(refreshs);
                } else {
                    ToastUtil.showShort(ModifyGameActivity.this, "最多可选择三个标签");
                    return;
                }
                break;
            // Record button. Its action depends on seepkType: 1 starts recording, 2 is ignored, 3
            // plays the saved file and 6 stops playback. Without RECORD_AUDIO it only requests
            // permissions (with request code 11), so the user has to tap again after granting.
            case R.id.img_seepk:
                Log.e("音频文件seepkType", "--" + seepkType);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                11);
                    } else {
                        // Starting a recording does not change seepkType here; the recorder's
                        // timer callback sets it to 2 and disables this button.
                        if (seepkType == 1) {
                            AudioRecordManager.getInstance(ModifyGameActivity.this).startRecord();
                        } else if (seepkType == 2) {
                            //录制中，不处理
                        } else if (seepkType == 3) {
                            // palyfile is set whenever onFinish moves the state to 3, so it is
                            // non-null in this branch.
                            Log.d("startPlayRecord", Uri.fromFile(palyfile).toString());
                            AudioPlayManager.getInstance().startPlay(mContext, Uri.fromFile(palyfile), new IAudioPlayListener() {
                                @Override
                                public void onStart(Uri uri) {
                                    // The state becomes 6 only when playback actually starts, so a
                                    // second tap stops it.
                                    seepkType = 6;
                                    imgSeepk.setEnabled(true);
                                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_speeking));
                                }

                                @Override
                                public void onStop(Uri uri) {
                                    // Both stop and completion return to 3, leaving the clip ready
                                    // to replay.
                                    seepkType = 3;
                                    imgSeepk.setEnabled(true);
                                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                                }

                                @Override
                                public void onComplete(Uri uri) {
                                    seepkType = 3;
                                    imgSeepk.setEnabled(true);
                                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                                }
                            });
                        } else if (seepkType == 6) {
                            // The state is reset before stopPlay so the stop callback, if fired,
                            // also sees 3.
                            seepkType = 3;
                            AudioPlayManager.getInstance().stopPlay();
                            imgSeepk.setEnabled(true);
                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                        }
                    }
                }
                break;
            // Cancel sets the state to 1 before stopping the recorder, so onFinish sees 1 and only
            // resets the UI, discarding the clip.
            case R.id.img_seepkfalse://取消录制
                Log.e("音频文件seepkType", "--" + seepkType);
                seepkType = 1;
                imgSeepkfalse.setVisibility(View.INVISIBLE);
                imgSeepktrueResh.setVisibility(View.INVISIBLE);
                imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                tvTimeLength.setText("点击开始录音");

                AudioRecordManager.getInstance(ModifyGameActivity.this).stopRecord();
                break;
            // Confirm or reset button. While recording (state 2), stopping makes onFinish check
            // the length and upload. After recording (3 or 6), it stops playback, deletes the
            // local file, asks the server to delete the current clip and clears both audio URLs.
            case R.id.img_seepktrue_resh://1查看,删除
                Log.e("音频文件seepkType", "--" + seepkType);
                //录制结束
                if (seepkType == 2) {
                    // The state stays 2 so onFinish treats this as a completed recording.
                    AudioRecordManager.getInstance(ModifyGameActivity.this).stopRecord();
                } else if (seepkType == 3 || seepkType == 6) {
                    AudioPlayManager.getInstance().stopPlay();
                    seepkType = 1;
                    imgSeepkfalse.setVisibility(View.INVISIBLE);
                    imgSeepktrueResh.setVisibility(View.INVISIBLE);
                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                    tvTimeLength.setText("点击开始录音");
                    if (palyfile != null) {
                        palyfile.getAbsoluteFile().delete();
                    }

                    // updateAudioUrl may still be the clip loaded with the record, so resetting
                    // also deletes that saved clip on the server.
                    if (!updateAudioUrl.isEmpty() && !updateAudioUrl.equals("null")) {
                        httpdeleteUrl(updateAudioUrl);
                    }
                    updateAudioUrl = "";
                    // Clearing the submitted value makes submit ask for a new voice clip.
                    updateAudioUrls = "";
                    imgSeepk.setEnabled(true);
                }
                break;
            //提交修改
            case R.id.modifygame_commit:
                // Runs only when DontDobleClickUtils.isFastClick() returns true. Checks run in
                // this order: voice, screenshot, level, tags; the first one that fails shows its
                // toast and stops.
                if (DontDobleClickUtils.isFastClick()) {
                    //语音地址,图片地址，技能等级，自定义标签，系统标签
                    Log.e("打印最终数据：", "语音地址：" + updateAudioUrls + "\n" +
                            "图片地址：" + updateImageUrl + "\n" +
                            "技能等级：" + modifygameLv.getText().toString().trim() + "\n" +
                            "自定义标签：" + TagDate3 + "\n" +
                            "系统标签：" + TagDate1 + "\n"
                    );
                    if (updateAudioUrls.isEmpty()) {
                        ToastUtil.showShort(ModifyGameActivity.this, "请上传语音介绍");
                        return;
                    }
                    if (updateImageUrl.isEmpty()) {
                        ToastUtil.showShort(ModifyGameActivity.this, "请上传最高实力截图");
                        return;
                    }
                    if (TextUtils.isEmpty(modifygameLv.getText().toString().trim())) {
                        ToastUtil.showShort(ModifyGameActivity.this, "请选择技能等级");
                        return;
                    }
                    // Either system or custom tags are enough; the combined TagDate2 is never
                    // sent.
                    if (TagDate3.isEmpty() && TagDate1.isEmpty()) {
                        ToastUtil.showShort(ModifyGameActivity.this, "请设置游戏标签");
                        return;
                    }

                    // Custom tags go as oneselfTag, system tags as systemTag and the "url,seconds"
                    // voice value as voiceUrl.
                    updateAuthenticationParameter(Long.valueOf(id), TagDate3, updateImageUrl, modifygameLv.getText().toString().trim(), TagDate1, updateAudioUrls);
                }

                break;

            // Opens the level picker only after the level list has loaded and is non-empty.
            case R.id.modifygame_lvlayout://选择技能等级
                if (DontDobleClickUtils.isFastClick()) {
                    if (dengjiListDate != null && dengjiListDate.size() > 0) {
                        modifygameDengji(dengjiListDate);
                    }
                }
                break;

            // Plays or pauses the saved clip through MediaManager. It does nothing until a clip
            // URL exists, and startSeepkType toggles between 1 (idle) and 2 (playing).
            case R.id.start_speek:
                if (!updateAudioUrl.isEmpty()) {
                    if (startSeepkType == 1) {
                        startSeepkType = 2;
                        startspeek.setImageDrawable(getResources().getDrawable(R.mipmap.img_speeking));
                        // The completion listener resets the toggle, so the next tap plays from
                        // the start.
                        MediaManager.playSound(updateAudioUrl, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                startSeepkType = 1;
                                startspeek.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                            }
                        });
                    } else {
                        // Pausing also resets the toggle to 1, so the next tap starts the clip
                        // again.
                        startSeepkType = 1;
                        startspeek.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                        MediaManager.pause();
                    }
                }

                break;
        }
    }

    //修改游戏信息
    private void updateAuthenticationParameter(long id, String oneselfTag, String powerShots, String skillEstate, String systemTag, String voiceUrl) {
        Gson gson = new Gson();
        DownGameDatePostBean bean = new DownGameDatePostBean();
        bean.setId(id);
        bean.setOneselfTag(oneselfTag);
        bean.setPowerShots(powerShots);
        bean.setSkillEstate(skillEstate);
        bean.setSystemTag(systemTag);
        bean.setVoiceUrl(voiceUrl);
        String postjson = gson.toJson(bean);
        RetrofitUtils.getIntance().create(ApiServer.class).updateAuthenticationParameter(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postjson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        // The body is read before the try block, so a read failure is not caught
                        // here.
                        String text = response.string().toString();
                        try {
                            JSONObject object = new JSONObject(text);
                            String status = object.getString("status");
                            String msg = object.getString("msg");
                            if (status.equals("0")) {
                                // A string "true" flag in SpUtils.
                                SpUtils.putString(ModifyGameActivity.this, "myskillIsRefresh", "true");
                                ToastUtil.showLong(mContext, msg + "");
                                MyApp.destoryActivity("ActivityGameSingleSet");
                                finish();
                            } else {
                                ToastUtil.showLong(mContext, msg + "");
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


    /**
     * 添加图片点击
     */
    private ModifyGameimagAdapter.onAddPicClickListener onAddPicClickListener = new ModifyGameimagAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ModifyGameActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picturselt_WeChat_style)// 主题样式
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isWithVideoImage(false)// 是否可同时选择图片和视频
                    .maxSelectNum(1)// 最大图片选择数量
                    .maxVideoSelectNum(0) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(3, 2)// 裁剪比例
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(gridImagesAdapter.getData())// 是否传入已选图片
                    .isPreviewEggs(false)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(10)// 小于多少kb的图片不压缩
                    .videoMaxSecond(20)//显示多少秒以内的视频or音频也可适用 int
                    .recordVideoSecond(15)//录制视频秒数 int
                    .isPreviewEggs(true)// 预览图片时是否增强左右滑动图片体验
                    .forResult(new MyResultCallback(gridImagesAdapter));
        }
    };

    /**
     * Receives the picked images, works out a local file path for each, refreshes the grid and
     * uploads the last resolved path. With maxSelectNum(1) that is the only image.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * A weak reference, so a pending picker result does not keep the adapter alive.
         */
        private WeakReference<ModifyGameimagAdapter> mAdapterWeakReference;
        /**
         * Holds the path resolved in the loop; after the loop it is the path of the last item.
         */
        private String compressPath1;

        private MyResultCallback(ModifyGameimagAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * The path list is cleared first, so it ends up holding exactly the paths resolved in this
         * result.
         */
        @Override
        public void onResult(List<LocalMedia> list) {
            //图片路径
            Yyimagpanth.clear();

            for (LocalMedia media : list) {
                // A compressed path ending in "g" or "f" is used directly, for example "/x/a.jpg".
                // Any other ending falls back to looking up the original path in MediaStore.
                if (media.getCompressPath() != null) {
                    if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                        compressPath1 = media.getCompressPath();
                    } else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                        compressPath1 = media.getCompressPath();
                    } else {
                        // Queries the DATA column of the media URI to get a file path. If the
                        // query returns no cursor, the raw path is used instead.
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                        String img_path;
                        if (actualimagecursor != null) {
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // Reads the first row; a single URI is expected to match one row.
                            actualimagecursor.moveToFirst();
                            img_path = actualimagecursor.getString(actual_image_column_index);
                            File file = new File(img_path);
                            // Wrapping in a File and a Uri and taking getPath() gives back the
                            // same filesystem path.
                            compressPath1 = Uri.fromFile(file).getPath();
                        } else {
                            compressPath1 = media.getPath();
                        }
                    }
                } else {
                    // Without a compressed path, the original path goes through the same
                    // MediaStore lookup; when both are null, nothing new is resolved for that
                    // item.
                    if (media.getPath() != null) {
                        Uri uri = Uri.parse(media.getPath());
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                        String img_path;
                        if (actualimagecursor != null) {
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            actualimagecursor.moveToFirst();
                            img_path = actualimagecursor.getString(actual_image_column_index);
                            File file = new File(img_path);
                            compressPath1 = Uri.fromFile(file).getPath();
                        } else {
                            compressPath1 = media.getPath();
                        }
                    }
                }

                Yyimagpanth.add(compressPath1);
            }
            // The grid is updated only if the adapter is still reachable, and it is given the
            // picker's own list.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(list);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }

            // Upload starts after the grid shows the new image; updateImageUrl keeps its previous
            // value until the upload succeeds.
            uploadImages(compressPath1);
            Log.e("营业路径返回上传000", compressPath1 + "-----" + Yyimagpanth.get(0).toString());
        }

        @Override
        public void onCancel() {
        }
    }


    /**
     * Uploads one image as a multipart "file" part and stores the returned URL in updateImageUrl.
     * The loading dialog is shown for the whole call and closed on every outcome.
     */
    private void uploadImages(String path1) {
        appLoadingDialog.show();
        File photos;
        // GIFs are sent unchanged; other images first go through BitmapUtil.compressImage, whose
        // returned path is uploaded.
        if (path1.endsWith(".gif")) {
            photos = new File((path1));
        } else {
            photos = new File(BitmapUtil.compressImage(path1));
        }
        RequestBody requestFile = okhttp3.RequestBody.create(MediaType.parse("image/*"), photos);
        // The file's own name is sent as the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", photos.getName(), requestFile);
        RetrofitUtils.getIntance().create(ApiServer.class)
                .uploadAuthenticationImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Only a "0" status replaces the URL; on any failure the earlier
                            // value, possibly empty, stays.
                            if (status.equals("0")) {
                                String dataurl = jsonObject.getString("data");
                                updateImageUrl = dataurl;
                                Log.e("营业路径返回111", updateImageUrl + "-----");
                            } else {
                                ToastUtil.showShort(ModifyGameActivity.this, msg + "");
                            }
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                    }
                });
    }


    /**
     * Points the singleton recorder at the app's record folder, sets its maximum duration and
     * installs callbacks. Those callbacks move seepkType between 1 (idle), 2 (recording) and 3
     * (recorded) and keep the three record buttons in step with it.
     */
    private void initAudioManager() {
        File file = FileUtils.getAppRecordDir(ModifyGameActivity.this);

        // 设置音频保存路径
        AudioRecordManager.getInstance(ModifyGameActivity.this).setAudioSavePath(file.getAbsolutePath());
        // 15 is passed to the recorder as the duration limit; the recorder applies it.
        AudioRecordManager.getInstance(ModifyGameActivity.this).setMaxVoiceDuration(15);
        AudioRecordManager.getInstance(ModifyGameActivity.this).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
            }

            @Override
            public void onStartRecord() {
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void onAudioDBChanged(int db) {
            }

            @Override
            public void setRecordingTipView() {
            }

            // Too-short callback from the recorder: everything returns to idle (state 1) and the
            // button is re-enabled.
            @Override
            public void setAudioShortTipView() {
                //录制时间太短
                imgSeepkfalse.setVisibility(View.INVISIBLE);
                imgSeepktrueResh.setVisibility(View.INVISIBLE);
                imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                tvTimeLength.setText("点击开始录音");
                ToastUtil.showShort(ModifyGameActivity.this.mContext, "录制时间过短!");
                seepkType = 1;
                imgSeepk.setEnabled(true);
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            // Called with the elapsed time while recording. It sets state 2, shows cancel and
            // confirm, and disables the main button so it cannot be tapped mid-recording.
            @Override
            public void setTimeoutTipView(int time) {
                //录制时长展示
                tvTimeLength.setText(time + "s");
                imgSeepkfalse.setVisibility(View.VISIBLE);
                imgSeepktrueResh.setVisibility(View.VISIBLE);
                imgSeepktrueResh.setImageDrawable(getResources().getDrawable(R.mipmap.seek_true));
                imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_speeking));
                seepkType = 2;
                imgSeepk.setEnabled(false);
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void setCancelTipView() {
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            @Override
            public void destroyTipView() {
                Log.e("音频文件seepkType", "--" + seepkType);
            }

            // Final callback with the clip URI and its duration. The state at this point tells a
            // cancel (1) from a confirmed stop (2).
            @Override
            public void onFinish(Uri audioPath, int duration) {
                Log.e("音频文件seepkType", "--" + seepkType);
                //已取消录制，恢复初始状态
                if (seepkType == 1) {
                    imgSeepkfalse.setVisibility(View.INVISIBLE);
                    imgSeepktrueResh.setVisibility(View.INVISIBLE);
                    imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                    tvTimeLength.setText("点击开始录音");
                    seepkType = 1;
                    imgSeepk.setEnabled(true);
                } else if (seepkType == 2) {//已经录完了

                    //录制时长不足5秒
                    if (duration < 5) {
                        imgSeepkfalse.setVisibility(View.INVISIBLE);
                        imgSeepktrueResh.setVisibility(View.INVISIBLE);
                        imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_seepk));
                        tvTimeLength.setText("点击开始录音");
                        ToastUtil.showShort(ModifyGameActivity.this.mContext, "录制时间过短");
                        seepkType = 1;
                        imgSeepk.setEnabled(true);
                    } else {
                        // Stored so the upload callback can build "url,12" for a 12-second clip.
                        durations = duration;
                        palyfile = new File(UriUtils.getFileAbsolutePath(ModifyGameActivity.this, audioPath));
                        // The UI switches to the recorded state and the upload starts only if the
                        // resolved file exists.
                        if (palyfile.exists()) {
                            imgSeepk.setImageDrawable(getResources().getDrawable(R.mipmap.img_stopspeek));
                            imgSeepkfalse.setVisibility(View.INVISIBLE);
                            imgSeepktrueResh.setImageDrawable(getResources().getDrawable(R.mipmap.img_speekresh));
                            imgSeepktrueResh.setVisibility(View.VISIBLE);
                            absolutePath = palyfile.getAbsolutePath();
                            Log.e("上传音频文件", absolutePath + "----" + seepkType);
                            tvTimeLength.setText("已录制" + duration + "''");
                            //上传至服务器
                            upLodeLuyin(palyfile);
                            seepkType = 3;
                            imgSeepk.setEnabled(true);
                        }
                    }
                }
                Log.e("音频文件seepkType", "--" + seepkType);
            }
        });
    }

    //上传录音
    private void upLodeLuyin(File file1) {
        appLoadingDialog.show();
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/wav"), file1);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        RetrofitUtils.getIntance().create(ApiServer.class).uploadAuthenticationRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("0")) {
                                updateAudioUrl = jsonObject.getString("data");
                                // durations is read when the response arrives, so it belongs to
                                // the recording that finished last.
                                updateAudioUrls = jsonObject.getString("data") + "," + durations;
                                Log.e("返回音频文件", updateAudioUrl + "-----");
                            } else {
                                ToastUtil.showShort(ModifyGameActivity.this, msg + "");
                            }
                            appLoadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                        appLoadingDialog.dismiss();
                    }
                });
    }

    //删除录音接口
    private void httpdeleteUrl(String url) {
        UserPhoneBean paramBean = new UserPhoneBean();
        Gson g = new Gson();
        paramBean.setUrl(url);
        String postjson = g.toJson(paramBean);
        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postjson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.print(throwable);
                    }
                });
    }


    /**
     * Stops both audio players as the activity is destroyed; exceptions are printed so teardown
     * still completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            AudioPlayManager.getInstance().stopPlay();
            MediaManager.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback whenever the screen leaves the foreground, so clips do not keep playing
     * behind other screens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            AudioPlayManager.getInstance().stopPlay();
            MediaManager.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The hardware back key shows the same leave confirmation as the title-bar back button. The
     * method returns false for every key without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            modifyGameDialog = new ModifyGameDialog(this) {
                @Override
                public void Confirm() {
                    SpTagUtils.clear(ModifyGameActivity.this);
                    finish();
                }
            };
            modifyGameDialog.show();
        }
        return false;
    }

    /**
     * Fields of the tag-input popup. They are replaced each time showPopup runs.
     */
    private Button pop_send = null;
    private EditText pop_edt = null;
    private PopupWindow sendpopWindow;
    private LinearLayout llsend;
    private InputMethodManager imm;
    private View view;

    //悬浮框
    private void showPopup(View v) {
        try {
            // 加载popupWindow的布局文件
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.pop_sendtags, null);
            pop_edt = view.findViewById(R.id.pop_edt);
            pop_send = view.findViewById(R.id.pop_send);
            llsend = view.findViewById(R.id.llsend);
            pop_send.setText("添加");
            pop_edt.setHint("请输入要创建的标签...");
            // 对话框宽高
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is a fixed 250 pixels; the width matches the parent.
            int height = 250;
            // 创建popupWindow,始终获取焦点
            sendpopWindow = new PopupWindow(view, width, height, true);


            pop_edt.requestFocus();
            //确定
            pop_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //避免快速双击
                    if (DontDobleClickUtils.isFastClick()) {
                        if (!pop_edt.getText().toString().trim().isEmpty()) {
                            // Length is checked after trimming, so " abcde " counts as 5
                            // characters and passes.
                            if (pop_edt.getText().toString().trim().length() <= 5) {
                                //重复判断 自定义
                                if (TagDatelist2 != null) {
                                    if (TagDatelist2.size() > 0) {
                                        for (int i = 0; i < TagDatelist2.size(); i++) {
                                            // The duplicate check covers selected custom names and
                                            // compares them exactly.
                                            if (TagDatelist2.get(i).equals(pop_edt.getText().toString().trim())) {
                                                ToastUtil.showShort(ModifyGameActivity.this, "该标签已创建,不可重复创建");
                                                return;
                                            }
                                        }
                                    }
                                }
                                //重复判断 系统
                                if (httpBiaoQianDate != null) {
                                    if (httpBiaoQianDate.size() > 0) {
                                        for (int i = 0; i < httpBiaoQianDate.size(); i++) {
                                            // System names are trimmed before comparison, since
                                            // splitting the server string can leave spaces.
                                            if (httpBiaoQianDate.get(i).trim().equals(pop_edt.getText().toString().trim())) {
                                                ToastUtil.showShort(ModifyGameActivity.this, "该标签已创建,不可重复创建");
                                                return;
                                            }
                                        }
                                    }
                                }

                                // The new tag is added to both lists as selected. The grid gets
                                // the updated list through setNewData instead of being rebuilt.
                                TagDatelist2.add(pop_edt.getText().toString().trim());
                                TagTwoDatelist.add(new GanmeDateTagTwo.DataBean(pop_edt.getText().toString().trim(), "",true));
                                gameDateTagTwoAdapter.setNewData(TagTwoDatelist);

                                // Same rebuild of the joined strings as in the chip listeners. For
                                // example, system ["a"] plus the new custom "b" gives TagDate3 "b"
                                // and TagDate2 "a,b".
                                if (TagDatelist1.size() <= 0 && TagDatelist2.size() <= 0) {
                                    TagDate1 = "";
                                    TagDate2 = "";
                                    TagDate3 = "";
                                } else {
                                    if (TagDatelist1.size() > 0) {
                                        if (TagDatelist1.size() == 1) {
                                            TagDate1 = TagDatelist1.get(0);
                                        } else if (TagDatelist1.size() == 2) {
                                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1);
                                        } else if (TagDatelist1.size() == 3) {
                                            TagDate1 = TagDatelist1.get(0) + "," + TagDatelist1.get(1) + "," + TagDatelist1.get(2);
                                        }
                                    } else {
                                        TagDate1 = "";
                                    }
                                    if (TagDatelist2.size() > 0) {
                                        if (TagDatelist2.size() == 1) {
                                            if (TagDate1.isEmpty()) {
                                                TagDate2 = TagDatelist2.get(0);
                                                TagDate3 = TagDatelist2.get(0);
                                            } else {
                                                TagDate3 = TagDatelist2.get(0);
                                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0);
                                            }
                                        } else if (TagDatelist2.size() == 2) {
                                            if (TagDate1.isEmpty()) {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                            } else {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1);
                                            }
                                        } else if (TagDatelist2.size() == 3) {
                                            if (TagDate1.isEmpty()) {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                TagDate2 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                            } else {
                                                TagDate3 = TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                                TagDate2 = TagDate1 + "," + TagDatelist2.get(0) + "," + TagDatelist2.get(1) + "," + TagDatelist2.get(2);
                                            }
                                        }
                                    } else {
                                        TagDate3 = "";
                                        TagDate2 = TagDate1;
                                    }
                                }
                                // The stored count follows the selected custom tags, as in the
                                // other tag handlers.
                                SpTagUtils.putString(ModifyGameActivity.this, "TagTwoSize", String.valueOf(TagDatelist2.size()));
                                if (TagDatelist2.size() >= 3) {
                                    imgAddTag.setVisibility(View.GONE);
                                } else {
                                    imgAddTag.setVisibility(View.VISIBLE);
                                }
                                // The field is cleared so the next time the popup opens it starts
                                // empty.
                                pop_edt.setText("");
                                //隐藏输入法
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                sendpopWindow.dismiss();

                                // The keyboard is hidden and the popup dismissed again after 100
                                // ms, in case the first attempt ran while the window was still
                                // changing.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 隐藏输入法
                                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                        sendpopWindow.dismiss();
                                    }
                                }, 100);
                                // This second visibility check, based on all created tags, runs
                                // last and sets the final state.
                                if (TagTwoDatelist.size() < 3) {
                                    imgAddTag.setVisibility(View.VISIBLE);
                                } else {
                                    imgAddTag.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.showShort(ModifyGameActivity.this, "最多只能输入5个字符...");
                            }
                        } else {
                            ToastUtil.showShort(ModifyGameActivity.this, "请输入要添加标签的内容...");
                        }
                    }
                }
            });

            //按下键盘上返回按钮
            pop_edt.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //隐藏输入法
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        sendpopWindow.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // A press that starts above the input box's top edge, in popup coordinates, closes the
            // popup and is consumed. Presses on or below the box pass through.
            sendpopWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int edttop = pop_edt.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (y < edttop) {
                            //隐藏输入法
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            sendpopWindow.dismiss();
                            // Closing is repeated after 200 ms, as in the send path.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 隐藏输入法
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    sendpopWindow.dismiss();
                                }
                            }, 200);
                            return true;
                        }
                    }
                    return false;
                }
            });
            // 输入法弹出时调整窗口大小
            sendpopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 设置popupWindow外部可点击
            sendpopWindow.setFocusable(true);
            // Lets touches outside the popup reach it, so they can dismiss it.
            sendpopWindow.setOutsideTouchable(true);

            // 将popWindow显示出来
            sendpopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 弹出输入法窗口
    private void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
