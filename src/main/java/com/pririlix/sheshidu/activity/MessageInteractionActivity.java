/*
 * Shows the interaction-message screen: four count badges (friends, comments, likes, fans) are
 * filled from a server query, and four rows open the matching list screens. httpQueryNoticeNumb
 * runs the request on an io thread, parses the JSON with Gson on the main thread and shows or
 * hides each badge. It is called from initView and again from every onResume, so the badges are
 * refreshed whenever the screen returns to the foreground. Every request subscription is kept in
 * mDisposables, which onDestroy disposes so that late results no longer reach the views.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.api.ApiServer;
import com.pririlix.sheshidu.bean.NoticeNumbBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 互动消息
 */

public class MessageInteractionActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.messagefriend_Numb)
    TextView messagefriendNumb;
    @BindView(R.id.messagecomment_Num)
    TextView messagecommentNum;
    @BindView(R.id.messagezan_Num)
    TextView messagezanNum;
    @BindView(R.id.messagefins_Num)
    TextView messagefinsNum;

    /**
     * Last parsed response. It is replaced on each parse and read only inside the success handler.
     */
    NoticeNumbBean noticeNumbBean;

    /**
     * Holds every request subscription so onDestroy can cancel them together; once disposed, a
     * CompositeDisposable also disposes anything added to it later.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void intData() {
    }

    @Override
    protected void initView() {
        baseTitle.setText("互动消息");
        // The size is given in sp, so it scales with the user's font-size setting.
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        httpQueryNoticeNumb();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_messageinteraction;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the query on each return to the foreground, so the counts update after the user
        // has opened one of the list screens.
        httpQueryNoticeNumb();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Routes the back button and the four rows by view id. The friends row opens without the
     * isFastClick check; the other three rows go through it.
     */
    @OnClick({R.id.base_back, R.id.messagefriend_layou, R.id.messagecomment_layou, R.id.messagezan_layout, R.id.messagefins_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.messagefriend_layou://好友的互动
                skipActivity(NewFriendListActivity.class);
                break;
            case R.id.messagecomment_layou://评论
                // When isFastClick returns false the handler returns before skipActivity, so that
                // tap opens nothing.
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                skipActivity(DiscussActivity.class);
                break;
            case R.id.messagezan_layout://赞
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                skipActivity(FabulouActivity.class);
                break;
            case R.id.messagefins_layout://粉丝
                if (!DontDobleClickUtils.isFastClick()) {
                    return;
                }
                skipActivity(FansActivity.class);
                break;
        }
    }

    /**
     * Fetches the notice counts with subscribeOn(io) for the network call and
     * observeOn(mainThread) because the handler changes views. Only status 0 updates the badges;
     * any other status leaves them as they were. For each count, a value above zero shows the
     * badge with that number (a count of 3 shows "3"), and zero or below hides it with INVISIBLE,
     * which keeps its layout space so the row does not shift.
     */
    private void httpQueryNoticeNumb() {
        Observable<ResponseBody> mObservable = RetrofitUtils.getIntance().create(ApiServer.class).queryNoticeNumb();
        mDisposables.add(mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read into a string once; ResponseBody.string consumes the
                        // stream, so it cannot be read a second time.
                        String body = responseBody.string().toString();
                        // Only JSON syntax errors are caught here; they are printed and the badges
                        // keep their previous state.
                        try {
                            Gson gson = new Gson();
                            noticeNumbBean = gson.fromJson(body, NoticeNumbBean.class);
                            if (noticeNumbBean.getStatus() == 0) {
                                if (noticeNumbBean.getData().getComtentNumber() > 0) {//评论
                                    messagecommentNum.setVisibility(View.VISIBLE);
                                    messagecommentNum.setText(String.valueOf(noticeNumbBean.getData().getComtentNumber()));
                                } else {
                                    messagecommentNum.setVisibility(View.INVISIBLE);
                                }

                                if (noticeNumbBean.getData().getFocusNumber() > 0) {
                                    messagefinsNum.setVisibility(View.VISIBLE);
                                    messagefinsNum.setText(String.valueOf(noticeNumbBean.getData().getFocusNumber()));
                                } else {
                                    messagefinsNum.setVisibility(View.INVISIBLE);
                                }

                                if (noticeNumbBean.getData().getLikesNumber() > 0) {
                                    messagezanNum.setVisibility(View.VISIBLE);
                                    messagezanNum.setText(String.valueOf(noticeNumbBean.getData().getLikesNumber()));
                                } else {
                                    messagezanNum.setVisibility(View.INVISIBLE);
                                }

                                if (noticeNumbBean.getData().getFriendNumber() > 0) {
                                    messagefriendNumb.setVisibility(View.VISIBLE);
                                    messagefriendNumb.setText(String.valueOf(noticeNumbBean.getData().getFriendNumber()));
                                } else {
                                    messagefriendNumb.setVisibility(View.INVISIBLE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network and stream errors end here. They are printed to standard output and
                    // the badges stay unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //错误信息
                        System.out.print(throwable);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels pending requests so their handlers do not write
        // to the views of a finished activity.
        mDisposables.dispose();
        super.onDestroy();
    }
}
