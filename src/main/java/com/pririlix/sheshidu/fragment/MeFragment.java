/*
 * Base fragment that inflates the layout a subclass names, binds it with ButterKnife and then
 * passes the root view to initData, so bound fields are ready inside initData. The navigation
 * helpers start activities with mBundle as extras and then reset mBundle. Resume and pause are
 * reported to UmengHelper, and the bindings are released in onDestroy.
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

public abstract class MeFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Holds the extras for the next skipActivity or finish(int) call; callers fill it just before
     * they navigate.
     */
    protected Bundle mBundle;
    private Unbinder bind;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, view);
        // Banner needs its image loader set before any banner is shown
        Banner.init(new ImageFactory());
        initData(view);
        return view;
    }

    protected abstract void initData(View rootView);

    /**
     * A requestCode of -1 means no result is expected. For example, skipActivity(X) passes -1 and
     * reaches startActivity, while skipActivity(X, 2) uses startActivityForResult with code 2.
     */
    public void skipActivity(Class clazz, int requestCode, Intent intent, Bundle bundle) {
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (-1 != requestCode) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        // It is cleared even when an explicit bundle was passed, so mBundle never carries over
        // into a later navigation.
        mBundle = null;
    }

    protected void skipActivity(Class clazz, int requestCode) {
        skipActivity(clazz, requestCode, new Intent(), mBundle);
    }

    protected void skipActivity(Class clazz) {
        skipActivity(clazz, -1, new Intent(), mBundle);
    }

    protected void skipActivityFinish(Class clazz) {
        skipActivity(clazz);
        getActivity().finish();
    }

    protected void skipActivityFinish(Class clazz, int requestCode) {
        skipActivity(clazz, requestCode);
        getActivity().finish();
    }

    protected void finish() {
        getActivity().finish();
    }

    /**
     * Sends mBundle back as the result extras together with resCode; unlike skipActivity, this
     * method does not clear mBundle.
     */
    protected void finish(int resCode) {
        Intent intent = new Intent();
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        getActivity().setResult(resCode, intent);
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
    public void onDestroy() {
        super.onDestroy();
        // bind stays null if onCreateView never ran, so there is nothing to release in that case.
        if (bind != null) {
            bind.unbind();
        }

    }
}
