/*
 * Abstract fragment base that inflates its layout once and hands back the same root view each time
 * the fragment's view is recreated. It runs the subclass's initData at most once, through a
 * lazy-load gate. The gate opens in onActivityCreated, or, once a pager has called
 * setUserVisibleHint, only when the fragment is visible; later visible hints call onRestart
 * instead. The skipActivity helpers pass mBundle as extras and clear it after each start.
 */
package com.pririlix.sheshidu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pririlix.sheshidu.api.UmengHelper;

/**
 * 描述：fragment 基类
 */

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach; the host must be a FragmentActivity, or the cast there throws
     * ClassCastException.
     */
    public FragmentActivity mActivity;
    protected View mStatusBarView;
    public boolean isDestroy = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (FragmentActivity) context;
    }

    public FragmentActivity getFragmentActivity() {
        return mActivity;
    }

    private

    boolean isFragmentVisible;
    /**
     * True once setUserVisibleHint has been called at all, which tells onActivityCreated to wait
     * for visibility instead of loading at once.
     */
    private boolean isReplaceFragment;
    /**
     * Lazy-load gate, set by the first initLazyLoad, so initData runs only once per instance.
     */
    private boolean isLazyLoad;

    protected Bundle mBundle;


    //此view防止多次加载
    private ViewGroup mRootView;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation on every call; the bar view is made only on the first call, sized
        // screen width by status bar height.
        addStatusBar();

        // Inflates only on the first call, so a recreated view reuses the same hierarchy; mContext
        // comes from the container at that point.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
            mContext = container.getContext();
        }
        // The cached root may still sit in the old container, and a View that has a parent cannot
        // be added to another, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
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

    /**
     * 沉浸式状态栏，
     */

    private void addStatusBar() {
        if (mStatusBarView == null) {
            mStatusBarView = new View(getContext());
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, BaseFragment.getStatusBarHeight(getActivity()));
            mStatusBarView.setLayoutParams(params);
            mStatusBarView.requestLayout();
            if (mRootView != null) {
                mRootView.addView(mStatusBarView);
            }
        }

    }

    /**
     * Looks up the system dimen status_bar_height by name and returns it in pixels; a null
     * activity gives 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        if (activity != null) {
            int resourceId = activity.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            statusBarHeight = activity.getResources().getDimensionPixelSize(
                    resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Returns the cached root, so it stays non-null after onDestroyView; setUserVisibleHint uses
     * it to tell whether the view exists yet.
     */
    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * 是否实现了懒加载
     */
    protected boolean isLazyLoad() {
        return isLazyLoad;
    }

    /**
     * 返回布局id
     */
    protected abstract int getLayoutId();

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: an off-screen pager page first gets setUserVisibleHint(false), so it waits here
        // and loads when it becomes visible. A fragment that never got the hint loads here at
        // once.
        if (isReplaceFragment) {
            if (isFragmentVisible) {
                initLazyLoad();
            }
        } else {
            initLazyLoad();
        }
    }

    /**
     * fragment 状态改变监听
     *
     * @param isVisibleToUser true  用户能看见当前fragment
     *                        false 用户看不见当前fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isReplaceFragment = true;
        isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser && getView() != null) {
            if (!isLazyLoad) {
                initLazyLoad();
            } else {
                onRestart();
            }
        }
    }

    /**
     * fragment重启
     */
    protected void onRestart() {

    }


    /**
     * fragment懒加载
     */
    protected void initLazyLoad() {
        if (!isLazyLoad) {
            isLazyLoad = true;
            initData();
        }
    }

    protected abstract void initData();

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * A requestCode of -1 means a plain startActivity, and any other value starts the activity for
     * a result. mBundle is then cleared, so its extras do not carry into the next navigation.
     */
    public void skipActivity(Class activity, int requestCode, Intent intent, Bundle bundle) {
        intent.setClass(getActivity(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (-1 != requestCode) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        mBundle = null;
    }


    protected void skipActivity(Class activity, int requestCode) {
        skipActivity(activity, requestCode, new Intent(), mBundle);
    }

    protected void skipActivity(Class activity) {
        skipActivity(activity, -1, new Intent(), mBundle);
    }

    protected void skipActivityFinish(Class activity) {
        skipActivity(activity);
        getActivity().finish();
    }

    protected void skipActivityFinish(Class activity, int requestCode) {
        skipActivity(activity, requestCode);
        getActivity().finish();
    }

    protected void finish() {
        getActivity().finish();
    }

    /**
     * Returns mBundle, if set, as the host activity's result extras, then finishes the activity;
     * here mBundle is not cleared.
     */
    protected void finish(int resultCode) {
        Intent data = new Intent();
        if (mBundle != null) {
            data.putExtras(mBundle);
        }
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
    }


}
