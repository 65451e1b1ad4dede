/*
 * Lets the user pick a chat background either from eight preset tiles or from a gallery image. A
 * preset click forwards setWay, toUserId and a preset key to BackgroundPreviewActivity through one
 * shared Intent. The custom tile first makes sure storage write permission is held and then opens
 * the picker. onActivityResult resolves the picked image's file path and uploadImage sends it,
 * after which httpinsertMemberBackdrop saves the returned value as the backdrop. Both network
 * calls run on the io scheduler and deliver on the main thread, where a status of 0 from the
 * second call sets the isreshchat flag and closes the screen.
 */
package com.pririlix.sheshidu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.BitmapUtil;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpChosseUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.api.MyApp;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.MessgeFileBena;
import com.pririlix.sheshidu.bean.UserPhoneBean;
import com.pririlix.sheshidu.chat.util.LogUtil;
import com.pririlix.sheshidu.chat.util.PictureFileUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ChooseChatBgActivity extends BaseActivity {
    /**
     * Raw extra from the launching intent. It is forwarded as text to the preview and parsed with
     * Integer.valueOf on the upload path, so there it must hold a decimal integer.
     */
    private String setWay;
    /**
     * Target user id extra, forwarded to the preview and parsed with Long.valueOf on the upload
     * path.
     */
    private String toUserId;
    /**
     * Built once in intData and reused for every preset click; each click rewrites all three
     * extras, so nothing from an earlier click is left behind.
     */
    private Intent intent;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.chasetbgcustom)
    RelativeLayout chasetbgcustom;
    /**
     * 请求图片的requestCode
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    /**
     * Path of the last image handled in onActivityResult, which is the one passed to uploadImage.
     */
    private String path;
    /**
     * Request code that ties the storage permission request to its branch in
     * onRequestPermissionsResult.
     */
    private static final int MY_ADD_CASE_CALL_PHONE2 = 0x7;
    
    @Override
    public int getLayout() {
        return R.layout.activity_choose_chat_bg;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's content
        // view.
        ButterKnife.bind(this);
        
    }
    
    @Override
    protected void initView() {
        baseTitle.setTextSize(18);
        baseTitle.setText("背景");
        baseTitle.setTextColor(Color.parseColor("#000000"));
        // getStringExtra returns null for an extra the launcher did not set, so both fields may be
        // null.
        setWay = getIntent().getStringExtra("setWay");
        toUserId = getIntent().getStringExtra("toUserId");
        
        
    }
    
    @Override
    protected void intData() {
        // The target screen is fixed here; only the extras change from one preset click to the
        // next.
        intent = new Intent(ChooseChatBgActivity.this, BackgroundPreviewActivity.class);
    }
    
    @OnClick({R.id.base_back,R.id.chatBg01, R.id.chatBg02, R.id.chatBg03, R.id.chatBg04, R.id.chatBg05, R.id.chatBg06,
            R.id.chatBg07, R.id.chatBg08,R.id.chasetbgcustom})
    public void onViewClicked(View view) {
        // Every clickable view shares this handler and is told apart by its id.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.chasetbgcustom:
                // Without the grant, the gallery is not opened now; onRequestPermissionsResult
                // opens it once the user allows access.
                int storageHasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (storageHasPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_ADD_CASE_CALL_PHONE2);
                }else {
                    PictureFileUtil.openGalleryFalsegif(this, REQUEST_CODE_IMAGE);
                }
                break;
            case R.id.chatBg01:
                // Registers this screen with MyApp under the key chooseChatBgActivity before the
                // preview opens; each preset case does the same and differs only in its
                // ChatBackground key.
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                // The preview receives the extras under the names setwars, toUserIds and
                // chatsetTypes, which are not the names this screen reads from its own intent.
                intent.putExtra("chatsetTypes", "ChatBackground01");
                startActivity(intent);
                break;
            case R.id.chatBg02:
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                intent.putExtra("chatsetTypes", "ChatBackground02");
                startActivity(intent);
                
                
                break;
            case R.id.chatBg03:
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                intent.putExtra("chatsetTypes", "ChatBackground03");
                startActivity(intent);
                
                break;
            case R.id.chatBg04:
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                intent.putExtra("chatsetTypes", "ChatBackground04");
                startActivity(intent);
                
                break;
            case R.id.chatBg05:
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                intent.putExtra("chatsetTypes", "ChatBackground05");
                startActivity(intent);
                
                break;
            case R.id.chatBg06:
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                intent.putExtra("chatsetTypes", "ChatBackground06");
                startActivity(intent);
                
                break;
            case R.id.chatBg07:
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                intent.putExtra("chatsetTypes", "ChatBackground07");
                startActivity(intent);
                
                break;
            case R.id.chatBg08:
                MyApp.addDestoryActivitys(this,"chooseChatBgActivity");
                intent.putExtra("setwars", setWay);
                intent.putExtra("toUserIds", toUserId);
                intent.putExtra("chatsetTypes", "ChatBackground08");
                startActivity(intent);
                
                break;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        
        switch (requestCode) {
            case MY_ADD_CASE_CALL_PHONE2:
                // An empty grantResults array, as when the request is interrupted, is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtil.openGalleryFalsegif(this, REQUEST_CODE_IMAGE);
                } else {
                    Toast.makeText(ChooseChatBgActivity.this,"存储权限未申请",Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves path unchanged and sends nothing to the server.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case REQUEST_CODE_IMAGE:
                    // Every selected item is examined, but path is overwritten on each pass, so
                    // only the last item is uploaded.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
                        // The last character of the compressed path picks the branch. A compressed
                        // file such as x.jpg or x.png ends in g and a .gif ends in f, and both are
                        // used as they are.
                        if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("g")) {
                            path = media.getCompressPath();
                        }else if (media.getCompressPath().substring(media.getCompressPath().length() - 1).equals("f")) {
                            path = media.getCompressPath();
                            
                            
                        } else {
                            // Otherwise the original path is treated as a content Uri and its file
                            // path is read from the MediaStore DATA column; if the query returns
                            // no cursor, the raw path is kept.
                            Uri mUri = Uri.parse(media.getPath());
                            Cursor cursor = managedQuery(mUri, new String[]{MediaStore.Images.Media.DATA}, null, null,
                                    null);
                            if (cursor != null) {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                String pathStr = cursor.getString(column_index);
                                File file = new File(pathStr);
                                path = Uri.fromFile(file).getPath();//获取路径成功
                            } else {
                                path = media.getPath();//获取路径失败
                            }
                        }
                    }
                    // Called once, after the loop, with the path it resolved.
                    uploadImage(path);
                    LogUtil.d("获取图片路径成功:" + path + "---");
                    break;
                default:
                    break;
            }
        }
    }
    
    
    public void uploadImage(String path) {
        File file;
        // A .gif is sent unchanged; any other image goes through BitmapUtil.compressImage, and the
        // path it returns is what gets uploaded.
        if (path.endsWith(".gif")) {
            file = new File(path);
        } else {
            //压缩文件
            file = new File(BitmapUtil.compressImage(path));
        }
        
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The multipart part is named file and carries the local file's name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgBody);
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .MessagefileUpload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessgeFileBena>() {
                    @Override
                    public void accept(MessgeFileBena messgeFileBena) throws Exception {
                        try {
                            // Before the backdrop is saved, the activity registered with MyApp
                            // under chatSetActivity is closed.
                            MyApp.destoryActivityes("chatSetActivity");
                            // The data returned for the uploaded file becomes the backdrop. userId
                            // comes from SpUtils, while toUserId and setWay come from this
                            // screen's extras.
                            httpinsertMemberBackdrop(Long.parseLong(SpUtils.getString(ChooseChatBgActivity.this, "userId")),
                                    Long.valueOf(toUserId), Integer.valueOf(setWay), messgeFileBena.getData());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        
                        Log.e("文件返回结果1:", messgeFileBena.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed upload only shows a toast, and no backdrop request is sent.
                        System.out.print(throwable);
                        ToastUtil.showShort(ChooseChatBgActivity.this, "网络请求失败");
                    }
                });
    }
    
    
    /**
     * Sends userId, toUserId, setWay and backdrop as one JSON body serialised from UserPhoneBean.
     */
    private void httpinsertMemberBackdrop(long userId, long toUserId, int setWay1, String backdrop) {
        UserPhoneBean mUserPhoneBean = new UserPhoneBean();
        Gson gson = new Gson();
        mUserPhoneBean.setUserId(userId);
        mUserPhoneBean.setToUserId(toUserId);
        mUserPhoneBean.setSetWay(setWay1);
        mUserPhoneBean.setBackdrop(backdrop);
        String gsonjson = gson.toJson(mUserPhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonjson);
        RetrofitUtils.getIntance()
                .create(ApiServer.class)
                .insertMemberBackdrop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        
                        String string = responseBody.string().toString();
                        try {
                            final BlackListOutBean mStarOutBean = new Gson().fromJson(string, BlackListOutBean.class);
                            // Status 0 means success: the isreshchat flag is stored as true and
                            // this screen finishes. Any other status only shows the server's
                            // message and leaves the screen open.
                            if (mStarOutBean.getStatus() == 0) {
                                SpChosseUtils.putString(ChooseChatBgActivity.this, "isreshchat", "true");
                                ToastUtil.showShort(ChooseChatBgActivity.this, mStarOutBean.getMsg() + "");
                                
                                finish();
                                
                            } else {
                                ToastUtil.showShort(ChooseChatBgActivity.this, mStarOutBean.getMsg() + "");
                            }
                        } catch (JsonSyntaxException e) {
                            // A response that is not valid JSON shows the parser's message and
                            // keeps the screen open.
                            ToastUtil.showShort(ChooseChatBgActivity.this, e.getMessage() + "");
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure also leaves the screen open, with only a toast.
                        System.out.print(throwable);
                        ToastUtil.showShort(ChooseChatBgActivity.this, "网络请求失败");
                    }
                });
    }
}
