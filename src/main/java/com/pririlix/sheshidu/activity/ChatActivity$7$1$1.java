package com.pririlix.sheshidu.activity;

import android.content.Intent;

import com.pririlix.sheshidu.Utils.BaseDialog;

class ChatActivity$7$1$1 implements BaseDialog.OnOkClickListener {
    final com.pririlix.sheshidu.activity.ChatActivity$7$1 owner;

    ChatActivity$7$1$1(com.pririlix.sheshidu.activity.ChatActivity$7$1 p1) {
        this.owner = p1;
    }

    @Override // com.pririlix.sheshidu.Utils.BaseDialog.OnOkClickListener
    public void onOkClick() {
        // Runs when the user taps the add button, opening the friend-request screen with herId
        // under the "receiveIds" extra.
        Intent intent = new Intent(this.owner.owner.activity, SendFriendApplicationActivity.class);
        intent.putExtra("receiveIds", Long.valueOf(this.owner.owner.activity.herId));
        this.owner.owner.activity.startActivity(intent);
    }
}
