/*
 * Declares the roles for loading replies by dynamicid with page and page size; the model's
 * CallBack returns a CommentReplyBean for the view's showData, and no failure path is declared.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.CommentReplyBean;

public interface ReplycommentContract {

    interface IReplycommentView {
        //展示view
        void showData(CommentReplyBean data);

    }

    interface IReplycommentPresenter<ReplycommentView> {
        //绑定view
        void attachView(ReplycommentView view);

        void requestReplycommentData(long dynamicid, int page, int pagesize);

        //解绑view
        void detachView(ReplycommentView view);
    }

    interface IReplycommentModel {
        //获取数据
        void ReplycommentData(long dynamicid, int page, int pageSize, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(CommentReplyBean data);

        }
    }
}
