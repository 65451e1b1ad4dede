/*
 * Binds each game entry of a selection list to a row that shows its name, icon and an
 * authentication-state badge, then routes a tap on the row according to that state. Rows whose
 * status is not 1 have their click area hidden. A tap passes a click-timing check first. It then
 * opens GameAuthenticationActivity with the entry's name, id and state as string extras, or shows
 * a toast for in-review and passed entries. For failed entries it first fetches the earlier
 * authentication record by id and passes its data along.
 */
package com.pririlix.sheshidu.activity.playwithview.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.CustomRoundAngleImageView;
import com.pririlix.sheshidu.Utils.DontDobleClickUtils;
import com.pririlix.sheshidu.Utils.RetrofitUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.activity.playwithview.activity.GameAuthenticationActivity;
import com.pririlix.sheshidu.activity.playwithview.bean.GameErrorBean;
import com.pririlix.sheshidu.activity.playwithview.bean.SelectGanmeBean;
import com.pririlix.sheshidu.api.ApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class SelectGamesAdapter extends BaseQuickAdapter<SelectGanmeBean.DataBean.AuthenticationVOListBean, BaseViewHolder> {
    /**
     * Held for the adapter's lifetime and used to look up drawables, show toasts and start
     * GameAuthenticationActivity.
     */
    Context mcontext;

    /**
     * layoutResId is the row layout. It must contain Ll_click as a RelativeLayout, tv_shheType as
     * a TextView, tv_gameName, and image as a CustomRoundAngleImageView, because convert casts
     * each of them to that type.
     */
    public SelectGamesAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectGanmeBean.DataBean.AuthenticationVOListBean item) {

        // Only entries with status 1 get a visible, tappable click area. Every other status hides
        // it with GONE, which also removes it from layout. Rows are recycled, so both branches
        // must set visibility explicitly.
        if (item.getStatus() == 1) {
            ((RelativeLayout) helper.getView(R.id.Ll_click)).setVisibility(View.VISIBLE);

        } else {
            ((RelativeLayout) helper.getView(R.id.Ll_click)).setVisibility(View.GONE);

        }

        // Authentication state picks the badge. 0 hides it with INVISIBLE, so it still reserves
        // its space. 1 and 5 share the in-review look: black text on bg_selectgameyellow. 2 is
        // passed: white on bg_selectgameblack. 3 is failed: white on bg_selectgamered. Any other
        // value leaves the badge as the recycled row last had it.
        switch (item.getIsAuthentication()) {

            case 0://未认证
                helper.getView(R.id.tv_shheType).setVisibility(View.INVISIBLE);

                break;
            case 1://认证中
            case 5://认证中
                helper.getView(R.id.tv_shheType).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_shheType, "审核中");
                ((TextView) helper.getView(R.id.tv_shheType)).setTextColor(Color.parseColor("#000000"));
                ((TextView) helper.getView(R.id.tv_shheType)).setBackground(mcontext.getDrawable(R.drawable.bg_selectgameyellow));

                break;
            case 2://认证成功
                helper.getView(R.id.tv_shheType).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_shheType, "认证通过");
                ((TextView) helper.getView(R.id.tv_shheType)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView) helper.getView(R.id.tv_shheType)).setBackground(mcontext.getDrawable(R.drawable.bg_selectgameblack));

                break;
            case 3://认证失败
                helper.getView(R.id.tv_shheType).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_shheType, "认证失败");
                ((TextView) helper.getView(R.id.tv_shheType)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView) helper.getView(R.id.tv_shheType)).setBackground(mcontext.getDrawable(R.drawable.bg_selectgamered));

                break;
            default:
                break;

        }
        // Name and icon are set on every bind. If the icon cannot be loaded, Glide shows
        // imag_icon_square instead.
        helper.setText(R.id.tv_gameName, item.getNames());
        Glide.with(mContext).load(item.geticon())
                .error(R.mipmap.imag_icon_square)
                .into(((CustomRoundAngleImageView) helper.getView(R.id.image)));

        // A new listener is attached on each bind, replacing the previous item's listener, so the
        // captured item is always the one this row currently shows.
        helper.getView(R.id.Ll_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler proceeds only when DontDobleClickUtils.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (DontDobleClickUtils.isFastClick()) {


                    // The cases mirror the badge states above. A state outside 0, 1, 2, 3 and 5
                    // does nothing on tap.
                    switch (item.getIsAuthentication()) {
                        case 0:
                            //去认证
                            Intent intent = new Intent(mcontext, GameAuthenticationActivity.class);
                            // All three extras are strings. Here authenticationType is always "0",
                            // and unlike the failed path no gameErrorBean extra is added.
                            intent.putExtra("authenticationType", String.valueOf(item.getIsAuthentication()));
                            intent.putExtra("nameType", item.getNames());
                            intent.putExtra("idType", String.valueOf(item.getId()));
                            mcontext.startActivity(intent);
                            break;
                        case 2:
                            //认证通过
                            ToastUtil.showShort(mcontext, "认证已通过");
                            break;
                        case 1:
                        case 5:
                            //认证中
                            ToastUtil.showShort(mcontext, "认证审核中");
                            break;
                        // A failed entry is looked up by getAuthenticationId, not getId, before
                        // the screen opens. The state passed along becomes "3".
                        case 3:
                            //认证失败
                            getImageById(item.getAuthenticationId(), String.valueOf(item.getIsAuthentication()), item.getNames(),String.valueOf( item.getId()));

                            break;

                    }
                }
            }
        });
    }

    /**
     * Requests one authentication record on the IO scheduler and handles the reply on the main
     * thread. A parsed status of 0 opens GameAuthenticationActivity with the same three string
     * extras as a fresh attempt, plus the reply's data under gameErrorBean. Any other status shows
     * the server message as a toast. Nothing is cached, so every tap on a failed row sends a new
     * request.
     */
    private void getImageById(long id, String authenticationType, String name, String idType) {
        RetrofitUtils.getIntance().create(ApiServer.class)
                .selectAuthenticationById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        try {
                            // The body is read once as a string and parsed with Gson. A malformed
                            // body, or a null result from an empty body, throws inside the try.
                            // The exception is only printed, so the user sees no feedback.
                            GameErrorBean gameErrorBean = new Gson().fromJson(responseBody.string(), GameErrorBean.class);
                            if (gameErrorBean.getStatus() == 0) {

                                Intent intent = new Intent(mcontext, GameAuthenticationActivity.class);
                                intent.putExtra("authenticationType", authenticationType);
                                intent.putExtra("nameType", name);
                                intent.putExtra("idType", idType);
                                intent.putExtra("gameErrorBean", gameErrorBean.getData());

                                mcontext.startActivity(intent);

                            } else {
                                // Prefixing an empty string turns a null message into the text
                                // "null" instead of throwing.
                                ToastUtil.showShort(mcontext, "" + gameErrorBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are only written to standard output. No toast is shown,
                        // and no screen opens.
                        System.out.print(throwable);

                    }
                });
    }
}
