/*
 * Sends a long user id from presenter to model, which hands the raw OkHttp ResponseBody through
 * CallBack to the view unparsed.
 */
package com.pririlix.sheshidu.contract;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

public interface InsertVisitorContract {
    interface IInsertVisitorView{
        /**
         * An OkHttp ResponseBody can be read only once and should be closed, so only one party
         * should consume it, and reading it can throw IOException.
         */
        void showInsertVisitorData(ResponseBody homepagesearchBean) throws JSONException, IOException;

    }
    interface IInsertVisitorPresenter<InsertVisitorView>{
        /**
         * 请求数据
         */
        void requestInsertVisitorData(long userId);


        /**
         * 绑定view
         * @param view
         */
        void attachView(InsertVisitorView view);

        /**
         * 取消绑定
         * @param view
         */
        void detachView(InsertVisitorView view);
    }
    interface IInsertVisitorModel{
        /**
         * 获取数据
         * @param callBack 获取数据后的回调
         */
        void InsertVisitorData(long userId, CallBack callBack);
        interface CallBack{
            void responseData(ResponseBody LsBean) throws IOException, JSONException;
        }
    }
}
