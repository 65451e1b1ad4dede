/*
 * Lets the signed-in user view and change who may send them private messages. On setup it reads
 * the user id from SpUtils and asks the server for the current setting. It marks one of four
 * options by showing that option's check image and hiding the other three, and it keeps the record
 * id from the answer in the id field. Choosing one of those four options updates the marks at once
 * and posts the chosen code with that id and the user id. The stranger options and the
 * number-reminder switch only change the screen or show a toast.
 */
package com.pririlix.sheshidu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.BlackListOutBean;
import com.pririlix.sheshidu.bean.DeleteArecordBean;
import com.pririlix.sheshidu.bean.SearchPrivateSetBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PrivateLetterSettingActivity extends BaseActivity {

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_backimg)
    ImageView baseBackimg;
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_right)
    TextView baseRight;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.baseright_layout)
    FrameLayout baserightLayout;
    @BindView(R.id.include_id)
    RelativeLayout includeId;
    @BindView(R.id.all_image)
    ImageView allImage;
    @BindView(R.id.all_ll)
    LinearLayout allLl;
    @BindView(R.id.i_care_image)
    ImageView iCareImage;
    @BindView(R.id.i_care_ll)
    LinearLayout iCareLl;
    @BindView(R.id.care_i_image)
    ImageView careIImage;
    @BindView(R.id.care_i_ll)
    LinearLayout careILl;
    @BindView(R.id.noall_image)
    ImageView noallImage;
    @BindView(R.id.noall_ll)
    LinearLayout noallLl;
    @BindView(R.id.stranger1_image)
    ImageView stranger1Image;
    @BindView(R.id.stranger1_ll)
    LinearLayout stranger1Ll;
    @BindView(R.id.stranger2_image)
    ImageView stranger2Image;
    @BindView(R.id.stranger2_ll)
    LinearLayout stranger2Ll;
    @BindView(R.id.switch_image)
    Switch switchImage;
    /**
     * Binds the views itself before touching them, then styles the title and starts the status
     * query.
     */
    @Override
    protected void initView() {
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
        baseTitle.setTextSize(18);  //标题字体大小（sp）
        baseTitle.setText("私信设置");  //标题内容
        baseTitle.setTextColor(Color.parseColor("#000000"));  //标题字体颜色
        getIntent().getStringExtra("你好");
        //设置消息（查询当前用户是否又设置）
        httpChatMeassge(Long.valueOf(SpUtils.getString(this, "userId")));
    }
    @Override
    protected void intData() {

    }
    @Override
    public int getLayout() {
        return R.layout.activity_private_letter_setting;
    }
    /**
     * ButterKnife sends clicks on every listed view to this one handler, which branches on the
     * view id.
     */
    @OnClick({R.id.all_ll, R.id.base_back, R.id.i_care_ll, R.id.care_i_ll, R.id.noall_ll, R.id.stranger1_ll, R.id.stranger2_ll, R.id.switch_image,R.id.base_backimg})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                break;
            // The four message options act as one radio group: each case shows its own check
            // image, hides the other three and sends its code, 0 to 3, to the server.
            case R.id.all_ll:
                //允许所有人私信
                allImage.setVisibility(View.VISIBLE);
                iCareImage.setVisibility(View.INVISIBLE);
                careIImage.setVisibility(View.INVISIBLE);
                noallImage.setVisibility(View.INVISIBLE);
                // id comes from the earlier query; if that answer has not arrived or carried no
                // data, the field still holds its default 0, and 0 is sent.
                httpPrivateLetterSet(id,0, Long.valueOf(SpUtils.getString(this, "userId")));
                break;
            case R.id.i_care_ll:
                //只允许我关注的人给我私信
                allImage.setVisibility(View.INVISIBLE);
                iCareImage.setVisibility(View.VISIBLE);
                careIImage.setVisibility(View.INVISIBLE);
                noallImage.setVisibility(View.INVISIBLE);
                httpPrivateLetterSet(id,1, Long.valueOf(SpUtils.getString(this, "userId")));
                break;
            case R.id.care_i_ll:
                //只允许关注我的人给我私信
                noallImage.setVisibility(View.INVISIBLE);
                allImage.setVisibility(View.INVISIBLE);
                iCareImage.setVisibility(View.INVISIBLE);
                careIImage.setVisibility(View.VISIBLE);
                httpPrivateLetterSet(id,2, Long.valueOf(SpUtils.getString(this, "userId")));
                break;
            case R.id.noall_ll:
                //禁止所有人私信
                noallImage.setVisibility(View.VISIBLE);
                allImage.setVisibility(View.INVISIBLE);
                iCareImage.setVisibility(View.INVISIBLE);
                careIImage.setVisibility(View.INVISIBLE);
                httpPrivateLetterSet(id,3, Long.valueOf(SpUtils.getString(this, "userId")));
                break;
            // The two stranger options only switch their check marks; nothing is sent or stored.
            case R.id.stranger1_ll:
                //允许陌生人发送一条消息
                stranger1Image.setVisibility(View.VISIBLE);
                stranger2Image.setVisibility(View.INVISIBLE);
                break;
            case R.id.stranger2_ll:
                //禁止陌生人
                stranger1Image.setVisibility(View.INVISIBLE);
                stranger2Image.setVisibility(View.VISIBLE);
                break;
            case R.id.switch_image:
                //数字提醒开关
                if (switchImage.isChecked()) {
                    ToastUtil.showShort(this, "开启数字提醒");
                } else {
                    ToastUtil.showShort(this, "关闭数字提醒");
                }
                break;
            case R.id.base_backimg:
                //返回键
                finish();
                break;
        }
    }
    /**
     * Server id of the user's privacy-setting record, filled in by httpChatMeassge and sent back
     * with every setting change.
     */
    long id;
    //查询当前用户私信设置状态
    private void httpChatMeassge(long userId) {
        // The request runs on the io scheduler and both consumers run on the main thread, so they
        // can update the views directly.
        Observable<ResponseBody> responseBodyObservable = RetrofitUtils.getIntance().create(ApiServer.class).queryUserPrivateSetStatus(userId);
        responseBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String result = responseBody.string().toString();
                try {
                    SearchPrivateSetBean searchPrivateSetBean = new Gson().fromJson(result, SearchPrivateSetBean.class);
                    // Only status 0 changes anything; any other status leaves the marks as they
                    // are and shows no message.
                    if (searchPrivateSetBean.getStatus() == 0) {
                        if (searchPrivateSetBean.getData() != null) {
                            // Stored before the marks are set, so a later change targets this
                            // record.
                            id = searchPrivateSetBean.getData().getId();
                        }
                        // Missing data or a msgSet outside 0 to 3 matches no branch and leaves all
                        // four images unchanged.
                        if (searchPrivateSetBean.getData()!=null && searchPrivateSetBean.getData().getMsgSet()==0) {
                            //允许所有人私信
                            allImage.setVisibility(View.VISIBLE);
                            iCareImage.setVisibility(View.INVISIBLE);
                            careIImage.setVisibility(View.INVISIBLE);
                            noallImage.setVisibility(View.INVISIBLE);
                        } else if (searchPrivateSetBean.getData()!=null && searchPrivateSetBean.getData().getMsgSet()==1){
                            //只允许我关注的人给我私信
                            allImage.setVisibility(View.INVISIBLE);
                            iCareImage.setVisibility(View.VISIBLE);
                            careIImage.setVisibility(View.INVISIBLE);
                            noallImage.setVisibility(View.INVISIBLE);
                        } else if (searchPrivateSetBean.getData()!=null && searchPrivateSetBean.getData().getMsgSet()==2){
                            //只允许关注我的人给我私信
                            noallImage.setVisibility(View.INVISIBLE);
                            allImage.setVisibility(View.INVISIBLE);
                            iCareImage.setVisibility(View.INVISIBLE);
                            careIImage.setVisibility(View.VISIBLE);
                        } else if (searchPrivateSetBean.getData()!=null && searchPrivateSetBean.getData().getMsgSet()==3){
                            //禁止所有人私信
                            noallImage.setVisibility(View.VISIBLE);
                            allImage.setVisibility(View.INVISIBLE);
                            iCareImage.setVisibility(View.INVISIBLE);
                            careIImage.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Only malformed JSON is caught; it is logged and the screen stays as it is.
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network and other errors are only printed to standard output, and the user sees
                // no message.
                System.out.print(throwable);
            }
        });
    }
    //私信设置接口
    private void httpPrivateLetterSet(long id, int set, Long userId) {
        // DeleteArecordBean is used as the request body. For example, choosing code 1 with record
        // 12 and user 34 sends id 12, msgSet 1 and userId 34.
        DeleteArecordBean searchPrivateSetBean = new DeleteArecordBean();
        searchPrivateSetBean.setId(id);
        searchPrivateSetBean.setMsgSet(set);
        searchPrivateSetBean.setUserId(userId);
        String json = new Gson().toJson(searchPrivateSetBean);
        // The JSON string is sent as the request body with a UTF-8 JSON media type.
        Observable<ResponseBody> responseBodyObservable = RetrofitUtils.getIntance().create(ApiServer.class).privateLetterSet(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        responseBodyObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String result = responseBody.string().toString();
                try {
                    // The reply is read as BlackListOutBean for its status and msg: status 0 shows
                    // a success toast, and any other status shows the server's message.
                    BlackListOutBean blackListOutBean = new Gson().fromJson(result, BlackListOutBean.class);
                    if (blackListOutBean.getStatus() == 0) {
                        ToastUtil.showShort(PrivateLetterSettingActivity.this,"设置成功");
                    } else {
                        ToastUtil.showShort(PrivateLetterSettingActivity.this,blackListOutBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON and a failed request both end in the same failure toast, and
                    // the check marks already changed on screen stay as they are.
                    e.printStackTrace();
                    ToastUtil.showShort(PrivateLetterSettingActivity.this,"设置失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                System.out.print(throwable);
                ToastUtil.showShort(PrivateLetterSettingActivity.this,"设置失败");
            }
        });
    }
}
