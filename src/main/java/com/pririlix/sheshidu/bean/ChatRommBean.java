/*
 * Has the same envelope and row shape as the chat-message bean, but each row carries the sender's
 * avatarUrl and nickName and has no id. Like that bean, only playing, showText and typees can be
 * set here; the rest keep Java defaults unless assigned by reflection. No setter exists for
 * content here, so a row's text cannot be replaced in place.
 */
package com.pririlix.sheshidu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ChatRommBean {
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

        /**
         * Each row is a multi-type item for the adapter library, so the row's getItemType value
         * selects its layout.
         */
        public static class RowsBean implements MultiItemEntity {
            private String avatarUrl;
            private String content;
            private String nickName;
            private long sendId;
            private String sendTime;
            private int show;
            private int status;
            /**
             * The received types value is separate from typees. Only typees reaches getItemType.
             */
            private int types;
            private boolean playing;
            /**
             * Both flags start false and are the row's only mutable booleans.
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

            /**
             * Returns typees, which is 0 until setTypees runs. The caller must set it before
             * display or every row uses view type 0.
             */
            public int getItemType() {
                return typees;
            }

            public long getSendId() {
                return sendId;
            }

            public String getSendTime() {
                return sendTime;
            }

            public int getShow() {
                return show;
            }

            public int getStatus() {
                return status;
            }

            public int getTypes() {
                return types;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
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
        }
    }
}
