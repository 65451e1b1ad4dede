/*
 * Friend list in rows-plus-total form, either filled by reflection through the no-argument
 * constructor or built locally from a FriendListBeans by a nickname search. The search constructor
 * copies the avatar, nickname and id of each matching friend into a new row and then sets total to
 * the number of matches.
 */
package com.pririlix.sheshidu.bean;

import com.pririlix.sheshidu.adapter.FriendListBeans;

import java.util.ArrayList;
import java.util.List;

public class FriendsBean {
    private DataBean data;

    /**
     * Left empty so reflection can create the object; data stays null until set.
     */
    public FriendsBean() {
    }

    /** The friends whose nickname holds the text searched for, out of the whole friends list. */
    public FriendsBean(FriendListBeans friends, String search) {
        data = new DataBean();
        data.rows = new ArrayList<>();
        // A null friend list gives empty rows and total 0 rather than a null data.
        if (friends.getData() != null) {
            for (FriendListBeans.DataBean friend : friends.getData()) {
                // The match is a case-sensitive substring test that skips null nicknames; for
                // example nicknames "Amy", "Sam" and null with search "am" give one row, for
                // "Sam", and total 1. search must not be null once a non-null nickname is tested,
                // since String.contains throws NullPointerException on null.
                if (friend.getNickName() != null && friend.getNickName().contains(search)) {
                    DataBean.RowsBean row = new DataBean.RowsBean();
                    row.avatarUrl = friend.getAvatarUrl();
                    row.nickName = friend.getNickName();
                    // The friend's id goes into userId; signature is not copied and stays null.
                    row.userId = friend.getId();
                    data.rows.add(row);
                }
            }
        }
        // Set after the loop, so in this constructor total always equals the number of rows added.
        data.total = data.rows.size();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsBean {
            private String avatarUrl;
            private String nickName;
            private String signature;
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSignature() {
                return signature;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
