package com.pririlix.sheshidu.activity;

import io.reactivex.functions.Consumer;

class ChatActivity$8 implements Consumer<Throwable> {
    final com.pririlix.sheshidu.activity.ChatActivity activity;

    ChatActivity$8(com.pririlix.sheshidu.activity.ChatActivity p1) {
        this.activity = p1;
    }

    @Override
    public void accept(Throwable throwable0) throws Exception {
        System.out.print(throwable0);
        this.activity.appLoadingDialog.dismiss();
    }
}
