/*
 * Holds a chat room message list: status, msg and data wrapping rows, each row one message with
 * sender avatar, nickname, id, content, send time, sex and types. Rows implement the adapter
 * library's MultiItemEntity, so a multi-type list adapter asks each row for its item type to
 * choose a layout. showText and typees also have setters, so callers can change them on a row
 * after it is built.
 */
package com.pririlix.sheshidu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class HomeChatroomListBean {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements MultiItemEntity {
            private String avatarUrl;
            private String content;
            private String nickName;
            private long sendId;
            private String sendTime;
            private int sex;
            private int types;
            /**
             * showText defaults to false until setShowText changes it.
             */
            private boolean showText;
            private int typees;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getContent() {
                return content;
            }

            public String getNickName() {
                return nickName;
            }

            public long getSendId() {
                return sendId;
            }

            public String getSendTime() {
                return sendTime;
            }

            public int getSex() {
                return sex;
            }

            public int getTypes() {
                return types;
            }

            public boolean isShowText() {
                return showText;
            }

            public void setShowText(boolean showText) {
                this.showText = showText;
            }

            public void setTypees(int typees) {
                this.typees = typees;
            }

            /**
             * Returns typees, not types, and typees stays 0 until setTypees is called. A caller
             * must therefore set it before the adapter lays out the row: setTypees(1) makes this
             * return 1, while getTypes keeps the received value.
             */
            public int getItemType() {
                return typees;
            }
        }
    }
}
