/*
 * Base fragment that inflates a subclass's layout, binds its views with ButterKnife, then hands
 * control to initData, and unbinds those views in onDestroyView. It also keeps the attach Context
 * and reports resume and pause to UmengHelper. Its helpers start activities with an optional
 * shared Bundle or finish the host activity with a result.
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

import com.hacknife.carouselbanner.Banner;
import com.pririlix.sheshidu.activity.ImageFactory;
import com.pririlix.sheshidu.api.UmengHelper;

public abstract class MyFragment extends Fragment {

    protected  final  String TAG = getClass().getSimpleName();
    private Unbinder bind;
    protected Bundle mBundle;


    protected Context mContext;

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        // Subclasses read mContext; onAttach runs before onCreateView and so before initData,
        // which makes it set by then.
        mContext = context;
    }
    // 布局资源文件ID
    protected abstract int getLayoutId();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initData so subclasses find their @BindView fields set, and the
        // Unbinder is kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        // Banner.init runs on every view creation with a new ImageFactory.
        Banner.init(new ImageFactory());
        initData();

        return view;
    }


    protected abstract void initData();



    /**
     * 跳转界面，可带请求码和bundle参数
     */
    public void skipActivity(Class<?> cls, int requestCode, Intent intent, Bundle bundle) {
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A requestCode of -1 means no result is expected; any other value, even 0, starts the
        // activity for a result.
        if (-1 != requestCode) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        // mBundle is cleared after each launch, so its extras go with only one activity start.
        mBundle = null;
    }
    /**
     * 跳转界面
     *
     * @param cls
     */
    protected void skipActivity(Class<?> cls, int requestCode) {
        skipActivity(cls, requestCode, new Intent(), mBundle);
    }
    /**
     * 不带请求码的跳转
     *
     * @param cls
     */
    protected void skipActivity(Class<?> cls) {
        skipActivity(cls, -1, new Intent(), mBundle);
    }

    protected void skipActivityFinish(Class<?> cls) {
        skipActivity(cls);
        getActivity().finish();
    }

    protected void skipActivityFinish(Class<?> cls, int requestCode) {
        skipActivity(cls, requestCode);
        getActivity().finish();
    }


    protected void finish() {
        getActivity().finish();
    }

    protected void finish(int resultCode) {
        Intent data = new Intent();
        // Uses mBundle as the result extras when it is set. The result is set before finish so
        // that the caller receives it.
        if (mBundle != null) {
            data.putExtras(mBundle);
        }
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        UmengHelper.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengHelper.onPause(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }



}
