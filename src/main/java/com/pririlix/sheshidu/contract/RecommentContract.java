/*
 * Declares the roles for loading comments by dynamicid, type, page and page size; the model's
 * CallBack returns a CommentBean or a Throwable, one view method for each.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.CommentBean;

public interface RecommentContract {


    interface IRecommentView {
        //展示view
        void showData(CommentBean data);

        void showErrorData(Throwable e);

    }

    interface IRecommentPresenter<RecommentView> {
        //绑定view
        void attachView(RecommentView view);

        /**
         * Arguments keep the model method's order.
         */
        void requestRecommentData(long dynamicid, int type, int page, int pagesize);

        //解绑view
        void detachView(RecommentView view);
    }

    interface IRecommentModel {
        //获取数据
        void RecommentData(long dynamicid, int type, int page, int pageSize, CallBack callBack);

        interface CallBack {
            //请求数据返回
            void responseData(CommentBean data);

            void responseErrorData(Throwable data);

        }
    }
}
