package com.pririlix.sheshidu.activity;

import com.pririlix.sheshidu.Utils.BaseDialog;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.Utils.ToastUtil;

class ChatActivity$7$1 implements Runnable {
    final com.pririlix.sheshidu.activity.ChatActivity$7 owner;

    ChatActivity$7$1(com.pririlix.sheshidu.activity.ChatActivity$7 p1) {
        this.owner = p1;
    }

    /**
     * Reads chatMsgs as it stands 500 ms after the send. If nothing has arrived by then, no
     * feedback is shown.
     */
    @Override
    public void run() {
        if (this.owner.activity.chatMsgs != null) {
            // Only replies about the current user's own message are checked. The stored userId
            // must be numeric or parseLong throws.
            if (this.owner.activity.chatMsgs.getSendId() == Long.parseLong(SpUtils.getString(this.owner.activity, "userId"))) {
                // An id of -1 means blocked, -2 means the chat limit was reached, and any other id
                // shows nothing.
                if (this.owner.activity.chatMsgs.getId() == -1) {
                    ToastUtil.showShort(this.owner.activity, "消息发送失败，你已被该用户屏蔽");
                } else {
                    if (this.owner.activity.chatMsgs.getId() != -2) {
                    } else {
                        new BaseDialog(this.owner.activity.mContext, "聊天已达上限", "是否添加为好友进行畅聊无阻", "添加", "取消", new com.pririlix.sheshidu.activity.ChatActivity$7$1$1(this), null).show();
                    }
                }
            }
        }
    }
}
