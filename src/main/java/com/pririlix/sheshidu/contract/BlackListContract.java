/*
 * Fetches the blocked-user list page by page. The presenter passes page number and size to the
 * model, and the view shows the BlockListBean returned through CallBack.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.BlockListBean;

public interface BlackListContract {
    interface IBlackListView{
        void showBlackListData(BlockListBean blockListBean);

    }
    /**
     * IBlackListView in angle brackets is this interface's own type parameter, and it shadows the
     * sibling view interface.
     */
    interface IBlackListPresenter<IBlackListView>{
        /**
         * 请求数据
         */
        void requestBlackListData(int pageNum, int pageSize);


        /**
         * 绑定view
         * @param view
         */
        void attachView(IBlackListView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(IBlackListView view);
    }
    interface IBlackListModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void containBlackListData(int pageNum, int pageSize, CallBack callBack);
        interface CallBack{
            void responseBlackListData(BlockListBean LsBean);
        }
    }
}
