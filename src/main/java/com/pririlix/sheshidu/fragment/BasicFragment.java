/*
 * Base fragment that inflates a subclass's layout, binds its views with ButterKnife and runs init.
 * It then calls getData only while a view exists and the fragment is marked visible to the user,
 * so a page loads its data when it is shown. It also offers helpers that start activities carrying
 * the pending mBundle, and that close the host activity or return a result from it.
 */
package com.pririlix.sheshidu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BasicFragment extends Fragment {

    protected Context mContext;
    private Unbinder bind;
    /**
     * When true, this class never calls getData; the subclass starts loading on its own.
     */
    protected boolean isReallyLazy;
    protected boolean isInit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    protected Bundle mBundle;//跳转Bundle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(setLayoutResourceID(), container, false);
        // Views are bound before init so init can use them; isInit is set after init, so getData
        // waits for both steps.
        bind = ButterKnife.bind(this, root);
        init();
        isInit=true;
        isCanLoadData();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }
    private void isCanLoadData(){
        // This runs on every visibility change, so a page shown several times calls getData each
        // time it becomes visible.
        if (isReallyLazy) {
            return;
        }

        if (getUserVisibleHint()&&isInit) {
            getData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        // Cleared so a visibility change after the view is gone does not call getData.
        isInit=false;

    }
    protected abstract int setLayoutResourceID();
    protected abstract void init();
    protected abstract void getData();
    /**
     * 跳转页面(包含RequestCode)
     *
     * @param cls
     * @param requestCode
     * @param intent
     * @param bundle
     */
    public void skipActivity(Class<?> cls, int requestCode, Intent intent, Bundle bundle) {
        intent.setClass(getActivity(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        // A requestCode of -1 means no result is wanted.
        if (-1 != requestCode)
            startActivityForResult(intent, requestCode);
        else
            startActivity(intent);
        // mBundle is attached to one jump only and then dropped.
        this.mBundle = null;
    }

    /**
     * 跳转页面(包含RequestCode)
     *
     * @param cls
     * @param requestCode
     */
    protected void skipActivity(Class<?> cls, int requestCode) {
        skipActivity(cls, requestCode, new Intent(), mBundle);
    }

    /**
     * 跳转页面
     *
     * @param cls
     */
    protected void skipActivity(Class<?> cls) {
        skipActivity(cls, -1, new Intent(), mBundle);
    }

    /**
     * 跳转页面（关闭此页面）
     *
     * @param cls
     */
    protected void skipActivityFinish(Class<?> cls) {
        skipActivity(cls);
        getActivity().finish();
    }

    /**
     * 跳转页面（关闭此页面）附带RequestCode
     *
     * @param cls
     */
    protected void skipActivityFinish(Class<?> cls, int requestCode) {
        skipActivity(cls, requestCode);
        getActivity().finish();
    }

    /**
     * 界面关闭
     */
    protected void finish() {
        getActivity().finish();
    }

    /**
     * 界面关闭回传数据
     *
     * @param resultCode
     */
    protected void finish(int resultCode) {
        Intent intent = new Intent();
        if (mBundle != null) {
            // When mBundle is set, it goes back to the caller as the result extras.
            intent.putExtras(mBundle);
        }
        getActivity().setResult(resultCode, intent);
        getActivity().finish();
    }
}
