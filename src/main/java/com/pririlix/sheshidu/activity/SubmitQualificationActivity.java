/*
 * Collects a merchant's qualification details: a license type chosen by radio button, a
 * registration number and name, a holder name and ID number, and three images for the business
 * license and the two faces of an ID card. Each image slot runs the same cycle. A picker method
 * opens the gallery, and its result callback shows the image and uploads it at once. The upload
 * response is stored in urlpath1, urlpath2 or urlpath3, and a delete tap calls httpdeleteUrl,
 * which blanks that value on success. When the intent carries "responsedata", initView prefills
 * everything from it, locks the inputs and reopens only the fields named in the server's
 * "irregularity" list. The confirm button checks the text fields and the three urlpath values
 * rather than the adapters, then passes everything to SubmitQualificationNextActivity.
 */
package com.pririlix.sheshidu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.BussinessAdressSpUtils;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.FullyGridLayoutManager;
import com.pririlix.sheshidu.Utils.GlideCacheEngine;
import com.pririlix.sheshidu.Utils.GlideEngine;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.adapter.GridImagesAdapter;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BlackListOutBean;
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

public class SubmitQualificationActivity extends BaseActivity {
    /**
     * Static path lists, one per image slot (license, ID front, ID back), so every instance of
     * this activity shares them; initView replaces all three with new empty lists each time it
     * runs. Each keeps its paths in the same order as its adapter, so the delete listeners can
     * remove by the adapter position.
     */
    private static ArrayList<String> Yyimagpanth;
    private static ArrayList<String> Zimagpanth;
    private static ArrayList<String> Fimagpanth;
    @BindView(R.id.base_title)
    TextView baseTitle;
    /**
     * Written only by onActivityResult, which puts the same picker result into each of the three
     * adapters.
     */
    private List<LocalMedia> selectList1;
    private List<LocalMedia> selectList2;
    private List<LocalMedia> selectList3;
    private PictureParameterStyle YyPictureParameterStyle;
    /**
     * One adapter per image slot, each shown in its own RecyclerView. Any of them may be replaced
     * during prefill, so initView registers the click listeners only after the final adapters are
     * chosen.
     */
    private GridImagesAdapter adapter;//营业执照
    private GridImagesAdapter adapter1;//身份证正面
    private GridImagesAdapter adapter2;//身份证反面

    @BindView(R.id.feed_RecyclerView)
    RecyclerView feedRecyclerView;
    @BindView(R.id.zheng_RecyclerView)
    RecyclerView zhengRecyclerView;
    @BindView(R.id.fan_RecyclerView)
    RecyclerView fanRecyclerView;
    /**
     * Backing lists handed to the three adapters in initView; during prefill each one receives a
     * single LocalMedia whose path is the server URL for that slot.
     */
    private List<LocalMedia> selectListes = new ArrayList<>();
    private List<LocalMedia> zselectListes = new ArrayList<>();
    private List<LocalMedia> fselectListes = new ArrayList<>();
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_RegistrationNumber)
    EditText tvRegistrationNumber;//注册号
    @BindView(R.id.tv_RegistrationName)
    EditText tvRegistrationName;//注册名称
    @BindView(R.id.tv_RegistUserNumber)
    EditText tvRegistUserNumber;//身份证号
    @BindView(R.id.push_businesslicense)
    ImageView pushBusinesslicense;
    @BindView(R.id.push_zheng)
    ImageView pushZheng;
    @BindView(R.id.push_fan)
    ImageView pushFan;

    @BindView(R.id.tv_RegistUserName)
    EditText tvRegistUserName;//注册用户名
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.tv_xingzz)
    TextView tvXingzz;
    @BindView(R.id.tv_xingzzh)
    TextView tvXingzzh;
    @BindView(R.id.tv_xingtype)
    TextView tvXingtype;
    @BindView(R.id.tv_xingresginstname)
    TextView tvXingresginstname;
    @BindView(R.id.tv_xingresginstnumb)
    TextView tvXingresginstnumb;

    /**
     * Server-side values for the license, the ID front (idImageUrl) and the ID back (idBadgeUrl).
     * They come from the prefill JSON or from the raw body of an upload response, and they become
     * "" after a delete the server answers with status 0. The confirm step requires all three to
     * be non-empty and forwards them as compressPath1 to compressPath3.
     */
    private String urlpath1;
    private String urlpath2;
    private String urlpath3;

    /**
     * Popups for the license and ID card samples. intData builds them and inflates their content
     * once; each tap on a sample link only reconfigures and shows them again.
     */
    private PopupWindow popupWindow;
    private View mMenuView;
    private PopupWindow popupWindows;
    private View mMenuViews;
    /**
     * Raw JSON passed in by the caller. Null means a fresh submission; otherwise it drives the
     * prefill in initView, and it is forwarded unchanged to the next screen either way.
     */
    private String responsedata;
    /**
     * "1" for enterprise and "2" for personal. In this class it is only ever set to one of those
     * two values, starting at "1".
     */
    private String businessType = "1";

    @Override
    public int getLayout() {
        return R.layout.activity_submit_qualification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Resetting the shared static lists here clears paths left by an earlier instance before
        // the prefill adds this instance's paths.
        Yyimagpanth = new ArrayList<>();
        Zimagpanth = new ArrayList<>();
        Fimagpanth = new ArrayList<>();
        // A null extra selects the fresh-form branch below; any other value is parsed as JSON.
        responsedata = getIntent().getStringExtra("responsedata");
        baseTitle.setTextSize(18);
        baseTitle.setText("提交资质");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // Each slot gets its own one-column grid manager, because a RecyclerView layout manager
        // can be attached to only one RecyclerView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, GridLayoutManager.VERTICAL, false);
        feedRecyclerView.setLayoutManager(manager);
        // The third constructor argument selects the adapter's mode. A fresh submission keeps
        // modes 1, 2 and 3, while the prefill branch replaces the adapters with mode 5 or 6 before
        // any of them is attached.
        adapter = new GridImagesAdapter(this, null, 1);

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this,
                1, GridLayoutManager.VERTICAL, false);
        zhengRecyclerView.setLayoutManager(manager1);
        adapter1 = new GridImagesAdapter(this, null, 2);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this,
                1, GridLayoutManager.VERTICAL, false);
        fanRecyclerView.setLayoutManager(manager2);
        adapter2 = new GridImagesAdapter(this, null, 3);

        if (responsedata != null) {
            try {
                // Every input is locked first; the loop over the irregularity items then
                // re-enables only the fields the server flagged, so unflagged values stay
                // read-only.
                tvRegistrationName.setEnabled(false);
                tvRegistUserName.setEnabled(false);
                tvRegistrationNumber.setEnabled(false);
                tvRegistUserNumber.setEnabled(false);
                rbEnterprise.setEnabled(false);
                rbPersonal.setEnabled(false);

                // The "data" member is read as text and parsed again into its own object. Any
                // missing key makes getString throw, which lands in the catch below and stops the
                // prefill at that point.
                JSONObject jsona = new JSONObject(responsedata);
                String date = jsona.getString("data");
                JSONObject jsonb = new JSONObject(date);
                String licenseUrl = jsonb.getString("licenseUrl");
                String idBadgeUrl = jsonb.getString("idBadgeUrl");
                String idImageUrl = jsonb.getString("idImageUrl");
                String type = jsonb.getString("types");

                // The flagged keys arrive as one comma-separated string; for example,
                // "registerName,licenseUrl" becomes the two items "registerName" and "licenseUrl".
                // Only the whole string is trimmed, so a space after a comma stays part of the
                // next item and that item then matches no key.
                String irregularity = jsonb.getString("irregularity").trim();
                String[] strs = irregularity.split(",");

                List<String> items = Arrays.asList(strs);

                // The radio change listener is registered only at the end of initView, so this
                // check selects the button without updating the labels and hints; the "types"
                // branch below sets those itself when that field is flagged.
                if (jsonb.getString("types").equals("1")) {
                    rg.check(R.id.rb_enterprise);
                    businessType = "1";
                } else {
                    rg.check(R.id.rb_personal);
                    businessType = "2";
                }
                tvRegistrationName.setText(jsonb.getString("registerName"));
                tvRegistrationNumber.setText(jsonb.getString("registerNumber"));
                tvRegistUserName.setText(jsonb.getString("businessUserName"));
                tvRegistUserNumber.setText(jsonb.getString("businessNumbers"));

                // Moves each cursor to the end of the prefilled text.
                tvRegistrationName.setSelection(tvRegistrationName.getText().length());
                tvRegistrationNumber.setSelection(tvRegistrationNumber.getText().length());
                tvRegistUserName.setSelection(tvRegistUserName.getText().length());
                tvRegistUserNumber.setSelection(tvRegistUserNumber.getText().length());
                // Storing the existing server values lets the confirm step pass without uploading
                // the images again.
                urlpath1 = licenseUrl;
                urlpath2 = idImageUrl;
                urlpath3 = idBadgeUrl;

                // Read-only slots use mode 5. The loop below swaps an adapter for mode 6 when its
                // image is flagged, and that choice must be made before the adapters are attached
                // further down.
                adapter = new GridImagesAdapter(this, null, 5);
                adapter1 = new GridImagesAdapter(this, null, 5);
                adapter2 = new GridImagesAdapter(this, null, 5);

                for (int i = 0; i < items.size(); i++) {

                    // Each check asks whether the flagged item occurs inside the key name, so the
                    // exact key "businessNumbers" matches, and so would a fragment of it such as
                    // "Numbers". A flagged text field turns its label red and unlocks its input
                    // with the cursor at the end.
                    if ("businessNumbers".contains(items.get(i))) {
                        tvXingzzh.setTextColor(Color.parseColor("#FF0000"));
                        //身份证
                        tvRegistUserNumber.setEnabled(true);
                        tvRegistUserNumber.setSelection(tvRegistUserNumber.getText().length());
                    }
                    if ("businessUserName".contains(items.get(i))) {
                        tvNames.setTextColor(Color.parseColor("#FF0000"));
                        //用户名
                        tvRegistUserName.setEnabled(true);
                        tvRegistUserName.setSelection(tvRegistUserName.getText().length());
                    }
                    if ("registerName".contains(items.get(i))) {
                        tvXingresginstname.setTextColor(Color.parseColor("#FF0000"));
                        //注册名
                        tvRegistrationName.setEnabled(true);
                        tvRegistrationName.setSelection(tvRegistrationName.getText().length());
                    }
                    if ("registerNumber".contains(items.get(i))) {
                        tvXingresginstnumb.setTextColor(Color.parseColor("#FF0000"));
                        //注册号
                        tvRegistrationNumber.setEnabled(true);
                        tvRegistrationNumber.setSelection(tvRegistrationNumber.getText().length());
                    }

                    // A flagged license image colours its label red and swaps the license slot to
                    // a mode 6 adapter.
                    if ("licenseUrl".contains(items.get(i))) {
                        //营业执照
                        tvXingzz.setTextColor(Color.parseColor("#FF0000"));
                        adapter = new GridImagesAdapter(this, null, 6);
                    }
                    // Both ID card items colour the same tvSfz label, while each one swaps only
                    // its own slot's adapter.
                    if ("idImageUrl".contains(items.get(i))) {
                        //身份证
                        tvSfz.setTextColor(Color.parseColor("#FF0000"));
                        adapter1 = new GridImagesAdapter(this, null, 6);
                    }
                    if ("idBadgeUrl".contains(items.get(i))) {
                        //身份证
                        tvSfz.setTextColor(Color.parseColor("#FF0000"));
                        adapter2 = new GridImagesAdapter(this, null, 6);
                    }

                    // Reopens the type choice and applies the same labels and hints the radio
                    // listener would, since that listener is not registered yet. A type value
                    // other than "1" or "2" leaves businessType as set above.
                    if ("types".contains(items.get(i))) {
                        //企业个人
                        rbEnterprise.setEnabled(true);
                        rbPersonal.setEnabled(true);
                        if (type.equals("1")) {
                            tvXingtype.setTextColor(Color.parseColor("#FF0000"));
                            rg.check(R.id.rb_enterprise);
                            tvNames.setText("法人姓名");
                            tvRegistUserName.setHint("请填写营业执照法人姓名");
                            tvRegistUserNumber.setHint("请填写法人身份证号码");
                            tvSfz.setText("请上传营业执照中法人身份证照片");
                            businessType = "1";
                        } else if (type.equals("2")) {
                            tvXingtype.setTextColor(Color.parseColor("#FF0000"));
                            rg.check(R.id.rb_personal);
                            tvNames.setText("经营者姓名");
                            tvRegistUserName.setHint("请填写营业执照经营者姓名");
                            tvRegistUserNumber.setHint("请填写经营者身份证号码");
                            tvSfz.setText("请上传营业执照中经营者身份证照片");
                            businessType = "2";
                        }

                    }

                }
                // Every slot, flagged or not, is filled with its single stored image. Its URL goes
                // into the slot's path list and adapter list, the list becomes visible, and the
                // add button is hidden.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(licenseUrl);
                Yyimagpanth.add(licenseUrl);
                selectListes.add(localMedia);
                adapter.setList(selectListes);
                adapter.setSelectMax(1);
                // The adapter is attached only here, after the mode for this slot is settled; the
                // same order repeats for the ID front and back slots.
                feedRecyclerView.setAdapter(adapter);
                feedRecyclerView.setVisibility(View.VISIBLE);
                pushBusinesslicense.setVisibility(View.GONE);

                LocalMedia localMedia1 = new LocalMedia();
                localMedia1.setPath(idImageUrl);
                Zimagpanth.add(idImageUrl);
                zselectListes.add(localMedia1);
                adapter1.setList(zselectListes);
                adapter1.setSelectMax(1);
                zhengRecyclerView.setAdapter(adapter1);
                zhengRecyclerView.setVisibility(View.VISIBLE);
                pushZheng.setVisibility(View.GONE);

                LocalMedia localMedia2 = new LocalMedia();
                localMedia2.setPath(idBadgeUrl);
                Fimagpanth.add(idBadgeUrl);
                fselectListes.add(localMedia2);
                adapter2.setList(fselectListes);
                adapter2.setSelectMax(1);
                fanRecyclerView.setAdapter(adapter2);
                fanRecyclerView.setVisibility(View.VISIBLE);
                pushFan.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A fresh form attaches the mode 1, 2 and 3 adapters with empty lists and leaves the
            // visibility of the lists and add buttons as the layout defines it.
            adapter.setList(selectListes);
            adapter.setSelectMax(1);
            feedRecyclerView.setAdapter(adapter);

            adapter1.setList(zselectListes);
            adapter1.setSelectMax(1);
            zhengRecyclerView.setAdapter(adapter1);

            adapter2.setList(fselectListes);
            adapter2.setSelectMax(1);
            fanRecyclerView.setAdapter(adapter2);
        }

        // Tapping an item opens a viewer chosen from its mime type; images open in the external
        // preview at the tapped position over the adapter's current list. The same handler is
        // repeated for the other two slots.
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 2:
                        //视频类型
                        PictureSelector.create(SubmitQualificationActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 音频类型
                        PictureSelector.create(SubmitQualificationActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(SubmitQualificationActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;

                }
            }
        });
        // Delete for the license slot: removes the item from the adapter and from Yyimagpanth at
        // the same position, swaps the list for the add button and asks the server to delete
        // urlpath1. urlpath1 is blanked only once the server answers with status 0.
        adapter.setmOnItemClickListener(new GridImagesAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (Yyimagpanth != null) {
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, selectListes.size());
                    Yyimagpanth.remove(position);
                    feedRecyclerView.setVisibility(View.GONE);
                    pushBusinesslicense.setVisibility(View.VISIBLE);
                    // The server copy is deleted by urlpath1 whichever position was tapped, since
                    // the picker limits this slot to one image.
                    httpdeleteUrl(urlpath1, 1);

                }
            }
        });

        // Same preview handler for the ID front slot.
        adapter1.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter1.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 2:
                        //视频类型
                        PictureSelector.create(SubmitQualificationActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 音频类型
                        PictureSelector.create(SubmitQualificationActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(SubmitQualificationActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;

                }
            }
        });

        // Same delete flow for the ID front slot, using Zimagpanth and urlpath2.
        adapter1.setmOnItemClickListener(new GridImagesAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (Zimagpanth != null) {
                    adapter1.remove(position);
                    adapter1.notifyItemRemoved(position);
                    adapter1.notifyItemRangeChanged(position, zselectListes.size());
                    Zimagpanth.remove(position);
                    zhengRecyclerView.setVisibility(View.GONE);
                    pushZheng.setVisibility(View.VISIBLE);
                    httpdeleteUrl(urlpath2, 2);
                }
            }
        });

        // Same preview handler for the ID back slot.
        adapter2.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter2.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    case 2:
                        //视频类型
                        PictureSelector.create(SubmitQualificationActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 音频类型
                        PictureSelector.create(SubmitQualificationActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(SubmitQualificationActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;

                }
            }
        });

        // Same delete flow for the ID back slot, using Fimagpanth and urlpath3.
        adapter2.setmOnItemClickListener(new GridImagesAdapter.OnItemClicksListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (Fimagpanth != null) {
                    adapter2.remove(position);
                    adapter2.notifyItemRemoved(position);
                    adapter2.notifyItemRangeChanged(position, fselectListes.size());
                    Fimagpanth.remove(position);
                    fanRecyclerView.setVisibility(View.GONE);
                    pushFan.setVisibility(View.VISIBLE);
                    httpdeleteUrl(urlpath3, 3);

                }
            }
        });

        // Keeps businessType, the holder label, the hints and the ID prompt in step with the
        // chosen type. It fires for user taps and for any later rg.check call, but not for the
        // prefill checks made above.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves all of them unchanged.
                switch (checkedId) {
                    case R.id.rb_enterprise://企业
                        businessType = "1";
                        tvNames.setText("法人姓名");
                        tvRegistUserName.setHint("请填写营业执照法人姓名");
                        tvRegistUserNumber.setHint("请填写法人身份证号码");
                        tvSfz.setText("请上传营业执照中法人身份证照片");
                        break;
                    case R.id.rb_personal://个人
                        businessType = "2";
                        tvNames.setText("经营者姓名");
                        tvRegistUserName.setHint("请填写营业执照经营者姓名");
                        tvRegistUserNumber.setHint("请填写经营者身份证号码");
                        tvSfz.setText("请上传营业执照中经营者身份证照片");
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void intData() {
        // Builds both sample popups and inflates their layouts. This must run before a sample link
        // is tapped, since onViewClicked reuses popupWindow, popupWindows, mMenuView and
        // mMenuViews without creating them.
        popupWindow = new PopupWindow(mContext);
        LayoutInflater mInflater1 = null;
        mInflater1 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater1.inflate(R.layout.pop_looklicense, null);

        popupWindows = new PopupWindow(mContext);
        LayoutInflater mInflater2 = null;
        mInflater2 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuViews = mInflater2.inflate(R.layout.pop_lookpersonidcord, null);


    }


    private void shouimage() {
        // Opens the gallery for the license slot, limited to a single image with compression on
        // and preselecting what the slot already shows. The choice is delivered to
        // MyResultCallback, which uploads the compressed file.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picturselt_WeChat_style)//主题样式
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(YyPictureParameterStyle)// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(1)// 最大图片选择数量
                .maxVideoSelectNum(0) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//获取图片资源缓存
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)//单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 压缩质量
                .synOrAsy(true)// 同步或异步压缩
                .withAspectRatio(3, 2)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 拍照是否开启声音
                .selectionData(adapter.getData())// 传入已选图片
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(10)
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .isPreviewEggs(true)
                .forResult(new SubmitQualificationActivity.MyResultCallback(adapter));


    }


    /**
     * Same picker for the ID front slot, preselecting adapter1's data and reporting to
     * MyResultCallback1.
     */
    private void shouimage1() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picturselt_WeChat_style)//主题样式
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(YyPictureParameterStyle)// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(1)// 最大图片选择数量
                .maxVideoSelectNum(0) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//获取图片资源缓存
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)//单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 压缩质量
                .synOrAsy(true)// 同步或异步压缩
                .withAspectRatio(3, 2)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 拍照是否开启声音
                .selectionData(adapter1.getData())// 传入已选图片
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(10)
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .isPreviewEggs(true)
                .forResult(new SubmitQualificationActivity.MyResultCallback1(adapter1));
    }


    /**
     * Same picker for the ID back slot, preselecting adapter2's data and reporting to
     * MyResultCallback2.
     */
    private void shouimage2() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picturselt_WeChat_style)//主题样式
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(YyPictureParameterStyle)// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .maxSelectNum(1)// 最大图片选择数量
                .maxVideoSelectNum(0) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//获取图片资源缓存
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)//单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 压缩质量
                .synOrAsy(true)// 同步或异步压缩
                .withAspectRatio(3, 2)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 拍照是否开启声音
                .selectionData(adapter2.getData())// 传入已选图片
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(10)
                .videoMaxSecond(20)
                .recordVideoSecond(15)
                .isPreviewEggs(true)
                .forResult(new SubmitQualificationActivity.MyResultCallback2(adapter2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a picker result that returns through the activity-result route with
        // PictureConfig.CHOOSE_REQUEST. The same selection is placed in all three adapters, and
        // nothing is uploaded or written to the urlpath fields.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList1 = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList1);
            adapter.notifyDataSetChanged();
            selectList2 = PictureSelector.obtainMultipleResult(data);
            adapter1.setList(selectList2);
            adapter1.notifyDataSetChanged();
            selectList3 = PictureSelector.obtainMultipleResult(data);
            adapter2.setList(selectList3);
            adapter2.notifyDataSetChanged();
        }
    }


    /**
     * Receives the license picker's result. It holds the adapter through a WeakReference, so a
     * callback kept alive by the picker does not keep the adapter reachable.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImagesAdapter> mAdapterWeakReference;
        /**
         * Holds the compressed path of the last item in the result, which is the one uploaded.
         */
        private String compressPath1;


        private MyResultCallback(GridImagesAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * Shows the list in place of the add button, appends each compressed path to Yyimagpanth
         * and puts the result into the adapter. It then uploads through uploadImages, the license
         * endpoint, with type 1 so the response lands in urlpath1.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            pushBusinesslicense.setVisibility(View.GONE);
            feedRecyclerView.setVisibility(View.VISIBLE);
            for (LocalMedia media : result) {
                compressPath1 = media.getCompressPath();
                Yyimagpanth.add(compressPath1);
            }
            // Once the adapter has been collected, only the path list and the upload take effect.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            // The upload runs even when the adapter is gone.
            uploadImages(compressPath1, 1);
            Log.e("营业路径", compressPath1);

        }

        /**
         * Cancelling changes nothing, so the slot keeps its add button or its earlier image.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * Same flow for the ID front slot: appends to Zimagpanth and uploads through uploadImage with
     * type 2, so the response lands in urlpath2.
     */
    private class MyResultCallback1 implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImagesAdapter> mAdapterWeakReference;
        private String compressPath2;

        private MyResultCallback1(GridImagesAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            pushZheng.setVisibility(View.GONE);
            zhengRecyclerView.setVisibility(View.VISIBLE);
            for (LocalMedia media : result) {
                compressPath2 = media.getCompressPath();
                Zimagpanth.add(compressPath2);
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            uploadImage(compressPath2, 2);
            Log.e("正面路径", compressPath2);

        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * Same flow for the ID back slot, uploading through uploadImage with type 3.
     */
    private class MyResultCallback2 implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImagesAdapter> mAdapterWeakReference;
        private String compressPath3;

        private MyResultCallback2(GridImagesAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            pushFan.setVisibility(View.GONE);
            fanRecyclerView.setVisibility(View.VISIBLE);
            // Unlike the other two callbacks, this one replaces Fimagpanth with a new list before
            // adding, so the list ends up holding only this result's paths.
            Fimagpanth = new ArrayList<>();
            for (LocalMedia media : result) {
                compressPath3 = media.getCompressPath();
                Fimagpanth.add(compressPath3);
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            uploadImage(compressPath3, 3);
            Log.e("反面路径", compressPath3);

        }

        @Override
        public void onCancel() {

        }
    }

    @OnClick({R.id.base_back, R.id.base_backimg, R.id.tv_look_businesslicense, R.id.tv_look_personIdCord, R.id.push_businesslicense, R.id.push_zheng, R.id.push_fan, R.id.but_cancle, R.id.but_sure})
    public void onViewClicked(View view) {
        // One handler for every view listed in @OnClick; the two back controls and the cancel
        // button all close the screen.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_backimg:
                finish();
                break;
            case R.id.but_cancle:
                finish();
                break;
            case R.id.but_sure:
                // The whole confirm step runs only when DontDobleClickUtils.isFastClick() returns
                // true; otherwise the tap does nothing.
                if (DontDobleClickUtils.isFastClick()) {
                    if (TextUtils.isEmpty(businessType)) {
                        ToastUtil.showShort(this, "请选择营业执照类型");
                        return;
                    }
                    // Checks run in form order, and the first failure shows a toast and returns,
                    // so only one message appears per tap. The length test counts characters only:
                    // 17 characters fail, 18 or more pass, and the content itself is not checked.
                    if (TextUtils.isEmpty(tvRegistrationNumber.getText().toString())) {
                        ToastUtil.showShort(this, "注册号不能为空");
                        return;
                    } else if (tvRegistrationNumber.getText().length() < 18) {
                        ToastUtil.showShort(this, "请输入正确的注册号");
                        return;
                    }
                    if (TextUtils.isEmpty(tvRegistrationName.getText().toString())) {
                        ToastUtil.showShort(this, "名称不能为空");
                        return;
                    }
                    // TextUtils.isEmpty treats null and "" alike, so this check fails both before
                    // any upload response arrives and after a successful delete.
                    if (TextUtils.isEmpty(urlpath1)) {
                        ToastUtil.showShort(this, "请上传营业执照");
                        return;
                    }
                    // The empty-name message names the legal person for type "1" and the operator
                    // otherwise, matching the label the radio listener sets.
                    if (TextUtils.isEmpty(tvRegistUserName.getText().toString())) {
                        if (businessType.equals("1")) {
                            ToastUtil.showShort(this, "法人姓名不能为空");
                        } else {
                            ToastUtil.showShort(this, "经营者姓名不能为空");
                        }
                        return;
                    }
                    // Same 18-character minimum as the registration number.
                    if (TextUtils.isEmpty(tvRegistUserNumber.getText().toString())) {
                        ToastUtil.showShort(this, "证件号不能为空");
                        return;
                    } else if (tvRegistUserNumber.getText().length() < 18) {
                        ToastUtil.showShort(this, "请输入正确的证件号");
                        return;
                    }

                    // Both ID faces are checked through their server values, not through what the
                    // lists show.
                    if (TextUtils.isEmpty(urlpath2)) {
                        ToastUtil.showShort(this, "请上传身份证人像面");
                        return;
                    }

                    if (TextUtils.isEmpty(urlpath3)) {
                        ToastUtil.showShort(this, "请上传身份证反面");
                        return;
                    }

                    // Called on every confirm that passes the checks, before the intent is built.
                    BussinessAdressSpUtils.clear(this);
                    // The image values travel under the keys compressPath1 to compressPath3
                    // although they hold the server values from urlpath1 to urlpath3. responsedata
                    // is passed on even when it is null.
                    Intent submitQualificationNextActivity = new Intent(this, SubmitQualificationNextActivity.class);
                    submitQualificationNextActivity.putExtra("businessType", businessType);
                    submitQualificationNextActivity.putExtra("tvRegistrationNumber", tvRegistrationNumber.getText().toString());
                    submitQualificationNextActivity.putExtra("tvRegistrationName", tvRegistrationName.getText().toString());
                    submitQualificationNextActivity.putExtra("compressPath1", urlpath1);
                    submitQualificationNextActivity.putExtra("tvRegistUserName", tvRegistUserName.getText().toString());
                    submitQualificationNextActivity.putExtra("tvRegistUserNumber", tvRegistUserNumber.getText().toString());
                    submitQualificationNextActivity.putExtra("compressPath2", urlpath2);
                    submitQualificationNextActivity.putExtra("compressPath3", urlpath3);
                    submitQualificationNextActivity.putExtra("responsedata", responsedata);

                    // Registers this activity with MyApp under "SubmitQualificationActivity"
                    // before starting the next screen; this screen does not finish itself here.
                    MyApp.addDestoryActivityesrz(this, "SubmitQualificationActivity");
                    startActivity(submitQualificationNextActivity);
                }
                break;
            // Each add button opens the picker for its own slot.
            case R.id.push_businesslicense:
                shouimage();
                break;
            case R.id.push_zheng:
                shouimage1();
                break;
            case R.id.push_fan:
                shouimage2();
                break;
            // Shows the license sample popup, behind the same isFastClick() gate. The popup fills
            // the screen, takes focus, is not clipped and is centred on the R.id.refreshs view.
            case R.id.tv_look_businesslicense://营业执照示例
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        popupWindow.setOutsideTouchable(true);
                        // 设置弹出窗体的布局
                        popupWindow.setContentView(mMenuView);
                        popupWindow.setClippingEnabled(false);

                        // The touch listener is set again on every show, replacing the previous
                        // one.
                        mMenuView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                // On ACTION_UP, the popup is dismissed whenever the touch's y
                                // differs from the top of R.id.looklicenes. With that top at 200,
                                // a release at y 350 or 120 closes it, and only a release at
                                // exactly 200 keeps it open. Returning true consumes every touch
                                // on the content view.
                                int locations = mMenuView.findViewById(R.id.looklicenes).getTop();
                                int y = (int) event.getY();

                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (y < locations || y > locations) {
                                        popupWindow.dismiss();
                                    }
                                }
                                return true;
                            }
                        });

                        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // 设置弹出窗体的宽和高
                        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        // 设置弹出窗体可点击
                        popupWindow.setFocusable(true);
                        ColorDrawable dw = new ColorDrawable(0xB0000000);
                        popupWindow.setBackgroundDrawable(dw);
                        // Any exception while configuring or showing the popup is only printed.
                        popupWindow.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Same popup setup for the ID card sample, using popupWindows, mMenuViews and
            // R.id.pop_layout for the dismiss test.
            case R.id.tv_look_personIdCord://身份证示例
                if (DontDobleClickUtils.isFastClick()) {
                    try {
                        popupWindows.setOutsideTouchable(true);
                        // 设置弹出窗体的布局
                        popupWindows.setContentView(mMenuViews);
                        popupWindows.setClippingEnabled(false);

                        mMenuViews.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                // Same dismiss rule as the license sample, measured against the
                                // top of R.id.pop_layout.
                                int locations = mMenuViews.findViewById(R.id.pop_layout).getTop();
                                int y = (int) event.getY();

                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (y < locations || y > locations) {
                                        popupWindows.dismiss();
                                    }
                                }
                                return true;
                            }
                        });

                        popupWindows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // 设置弹出窗体的宽和高
                        popupWindows.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindows.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        // 设置弹出窗体可点击
                        popupWindows.setFocusable(true);
                        ColorDrawable dw = new ColorDrawable(0xB0000000);
                        popupWindows.setBackgroundDrawable(dw);
                        popupWindows.showAtLocation((View) findViewById(R.id.refreshs), Gravity.CENTER, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * @param path 压缩路径
     */
    public void uploadImage(String path, int type) {
        // Uploads one image for the ID slots. A path ending in ".gif" is sent as it is; any other
        // path goes through BitmapUtil.compressImage first, and the file at the returned path is
        // sent. The suffix test is case-sensitive, so ".GIF" is compressed.
        File file;

        if (path.endsWith(".gif")) {
            file = new File(path);
        } else {
            file = new File(BitmapUtil.compressImage(path));
        }

        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        // The request runs on the io scheduler and the response is handled on the main thread, so
        // the urlpath fields are written only there.
        RetrofitUtils.getIntance().create(ApiServer.class).businessupload(photo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            // The whole response body text is stored as the slot's server value,
                            // chosen by type: 1 for the license, 2 for the ID front, 3 for the ID
                            // back. Any other type discards it. body.string() reads the body once.
                            if (type == 1) {
                                urlpath1 = body.string();
                                //营业执照
                                Log.e(" urlpath", urlpath1);
                            } else if (type == 2) {
                                urlpath2 = body.string();
                                //身份证正面
                                Log.e(" urlpath", urlpath2);
                            } else if (type == 3) {
                                //身份证反面
                                urlpath3 = body.string();
                                Log.e(" urlpath", urlpath3);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed upload is only printed, leaving the slot's urlpath value as it
                        // was even though the picked image is on screen.
                        System.out.print(throwable);
                    }
                });


    }


    /**
     * @param path 压缩路径
     */
    public void uploadImages(String path, int type) {

        // Same as uploadImage except that it calls the uploadLicense endpoint; the license slot's
        // callback uses this one.
        File file;

        if (path.endsWith(".gif")) {
            file = new File(path);
        } else {
            file = new File(BitmapUtil.compressImage(path));
        }

        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        RetrofitUtils.getIntance().create(ApiServer.class).uploadLicense(photo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        try {
                            if (type == 1) {
                                urlpath1 = body.string();
                                //营业执照
                                Log.e(" urlpath", urlpath1);
                            } else if (type == 2) {
                                urlpath2 = body.string();
                                //身份证正面
                                Log.e(" urlpath", urlpath2);
                            } else if (type == 3) {
                                //身份证反面
                                urlpath3 = body.string();
                                Log.e(" urlpath", urlpath3);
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
     * 删除文件
     */

    private void httpdeleteUrl(String urls, int type) {
        // Asks the server to delete an uploaded file: the url is set on a UserPhoneBean,
        // serialized with Gson and posted as UTF-8 JSON to deleteUrl.
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        userPhoneBean.setUrl(urls);
        String json = gson.toJson(userPhoneBean);

        RetrofitUtils.getIntance().create(ApiServer.class).deleteUrl(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // The reply is read once as text and parsed as a BlackListOutBean.
                String json = responseBody.string().toString();
                try {
                    BlackListOutBean categoryOutBean = new Gson().fromJson(json, BlackListOutBean.class);

                    // Status 0 blanks the urlpath field chosen by type. Any other status, a parse
                    // error or a network error leaves it unchanged.
                    if (categoryOutBean.getStatus() == 0) {
                        if (type == 1) {
                            urlpath1 = "";
                        } else if (type == 2) {
                            urlpath2 = "";
                        } else if (type == 3) {
                            urlpath3 = "";
                        }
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

    /*
     *
     * 隐藏键盘
     */
    public void hideSoftKeyboard(Activity activity) {

        View view = activity.getCurrentFocus();
        // Hides the keyboard for whichever view has focus in the given activity; with nothing
        // focused, it does nothing.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
