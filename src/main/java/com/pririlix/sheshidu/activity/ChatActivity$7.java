package com.pririlix.sheshidu.activity;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonSyntaxException;
import com.pririlix.sheshidu.Utils.ToastUtil;
import com.pririlix.sheshidu.bean.ChatMsg;
import com.pririlix.sheshidu.bean.DataContent;
import com.pririlix.sheshidu.bean.MessgeFileBena;

import io.reactivex.functions.Consumer;

class ChatActivity$7 implements Consumer<MessgeFileBena> {
    final com.pririlix.sheshidu.activity.ChatActivity activity;
    final float seconds;

    ChatActivity$7(com.pririlix.sheshidu.activity.ChatActivity p1, float f) {
        this.activity = p1;
        this.seconds = f;
    }

    @Override
    public void accept(MessgeFileBena resultBean) throws Exception {
        try {
            // A missing "staturs" extra sends nothing and shows nothing. Only "true" sends, and
            // any other value reports the account as closed.
            if(this.activity.getIntent().getStringExtra("staturs") != null) {
                if(this.activity.getIntent().getStringExtra("staturs").equals("true")) {
                    // Content is the upload data plus whole seconds, cut rather than rounded: data
                    // "x" and 3.7f give "x,3".
                    ChatMsg message = new ChatMsg(Long.parseLong(this.activity.myId), Long.parseLong(this.activity.herId), resultBean.getData() + "," + String.valueOf(this.seconds).substring(0, String.valueOf(this.seconds).indexOf(".")), null, 1);
                    String datajson = JSON.toJSONString(new DataContent(2, message, "2"));
                    this.activity.jWebSClientService.sendMsg(datajson);
                    // The chat is added to both users' chat lists, once in each direction.
                    this.activity.httpAddChatlists(Long.parseLong(this.activity.myId), Long.parseLong(this.activity.herId));
                    this.activity.httpAddChatlists(Long.parseLong(this.activity.herId), Long.parseLong(this.activity.myId));
                    // check the send result once the server had time to answer
                    new Handler().postDelayed(new com.pririlix.sheshidu.activity.ChatActivity$7$1(this), 500L);
                }
                else {
                    ToastUtil.showShort(this.activity, "该用户已注销");
                }
            }
        }
        catch(JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Reached after a send, a skip or a JsonSyntaxException. Any other exception propagates
        // first and leaves the dialog showing.
        this.activity.appLoadingDialog.dismiss();
    }
}
