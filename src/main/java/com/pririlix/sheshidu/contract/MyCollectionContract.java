/*
 * Fetches the collection list for one user id. The presenter forwards the id, and the model
 * returns a CollectionBean through CallBack for the view's showData.
 */
package com.pririlix.sheshidu.contract;

import com.pririlix.sheshidu.bean.CollectionBean;

public interface MyCollectionContract {
    interface IMyCollectionView{
        void showData(CollectionBean mainBeans);

    }
    interface IMyCollectionPresenter<MyCollectionView>{
        /**
         * 请求数据
         */
        void requestMyCollectionData(String userId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(MyCollectionView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(MyCollectionView view);
    }
    interface IMyCollectionModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void MyCollectionData( String userId,CallBack callBack);
        /**
         * Only a success callback exists, and this contract declares no error path.
         */
        interface CallBack{
            void responseMyCollectionData(CollectionBean bean);
        }
    }
}
