/*
 * Response whose data holds rows of posts with author, location, counters and per-viewer flags,
 * plus nested comment and reply types that implement MultiItemEntity from
 * BaseRecyclerViewAdapterHelper for multi-type lists. The outer layers are read-only from outside;
 * after construction only a comment's isLikes and likeNum and a reply's types can be changed. The
 * nested types are static, so each can be created and used without an enclosing instance.
 */
package com.pririlix.sheshidu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * data stays null unless something sets it, so check getData before calling getRows; status and
 * msg sit beside it.
 */
public class DynamiccomtentBean {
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
         * One post row; the counters comtentNumber, likesNumber and shareNumber are ints, while
         * distance, lat and lng are strings, so any arithmetic on location or distance must parse
         * them first and handle null.
         */
        public static class RowsBean {
            private String address;
            private String avatarUrl;
            private int comtentNumber;
            private String createTime;
            private String distance;
            /**
             * id and userId are long, so ids beyond the int range keep their value.
             */
            private long id;
            private String introduce;
            /**
             * isCollect, isLikes and isUser are int flags rather than booleans, and an absent
             * value reads as 0.
             */
            private int isCollect;
            private int isLikes;
            private int isUser;
            private String lat;
            private int likesNumber;
            private String lng;
            private String nickName;
            private String oss;
            private int shareNumber;
            private String topic;
            private long userId;
            private String violation;

            public String getAddress() {
                return address;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getComtentNumber() {
                return comtentNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDistance() {
                return distance;
            }

            public long getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public int getIsLikes() {
                return isLikes;
            }

            public int getIsUser() {
                return isUser;
            }

            public String getLat() {
                return lat;
            }

            public int getLikesNumber() {
                return likesNumber;
            }

            public String getLng() {
                return lng;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOss() {
                return oss;
            }

            public int getShareNumber() {
                return shareNumber;
            }

            public String getTopic() {
                return topic;
            }

            public long getUserId() {
                return userId;
            }

            public String getViolation() {
                return violation;
            }

            /**
             * A comment entry; getItemType returns the stored itemType, which a multi-type adapter
             * uses to pick the layout registered for that type.
             */
            public static class DynamicComtentVOSBean implements MultiItemEntity {
                private String avatarUrl;
                /**
                 * Replies to this comment, null if none were set; replyCount is a separate string
                 * and is not computed from this list's size.
                 */
                private List<ComtentReplyListBean> comtentReplyList;
                private String content;
                private String createTime;
                private long id;
                private int isLikes;
                private int itemType;
                private int likeNum;
                private String nickName;
                private String replyCount;
                private long userId;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public List<ComtentReplyListBean> getComtentReplyList() {
                    return comtentReplyList;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public long getId() {
                    return id;
                }

                public int getIsLikes() {
                    return isLikes;
                }

                /**
                 * isLikes and likeNum are the only comment fields with setters, so these two can
                 * be changed in place after parsing without rebuilding the entry.
                 */
                public void setIsLikes(int isLikes) {
                    this.isLikes = isLikes;
                }

                public int getItemType() {
                    return itemType;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public void setLikeNum(int likeNum) {
                    this.likeNum = likeNum;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getReplyCount() {
                    return replyCount;
                }

                public long getUserId() {
                    return userId;
                }

                /**
                 * A reply entry; like the comment it reports its own stored itemType, so replies
                 * and comments can appear in one adapter list, each choosing its layout by that
                 * value.
                 */
                public static class ComtentReplyListBean implements MultiItemEntity {
                    private String avatarUrl;
                    private String content;
                    private String createTime;
                    private int itemType;
                    private String nickName;
                    private long userId;
                    private int types;

                    public String getAvatarUrl() {
                        return avatarUrl;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public int getItemType() {
                        return itemType;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public long getUserId() {
                        return userId;
                    }

                    /**
                     * types has a setter but no getter, so its value is read only through
                     * reflection.
                     */
                    public void setTypes(int types) {
                        this.types = types;
                    }
                }
            }
        }
    }
}
