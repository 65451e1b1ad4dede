/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife and
 * then hands the root view to initData. It also offers activity-launch helpers that share one
 * pending extras bundle, mBundle, which is attached to the next launch or result. It keeps the
 * Context from onAttach and reports resume and pause to UmengHelper.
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

public abstract class MyFragments extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext;

    /**
     * Extras waiting for the next skipActivity or finish(int); callers fill it before those calls,
     * and skipActivity resets it to null afterwards.
     */
    protected Bundle mBundle;

    private Unbinder bind;

    protected abstract int getLayoutId();
    protected abstract void initData(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, view);
        // Registers the banner image loader again on every view creation and runs before initData,
        // so subclass setup sees it already in place.
        Banner.init(new ImageFactory());
        initData(view);
	    return view;
    }

	public void skipActivity(Class clz,int requestCode, Intent intent, Bundle bundle){
		intent.setClass(getActivity(), clz);

		if (bundle != null)
			intent.putExtras(bundle);

		// A requestCode of -1 means no result is wanted, so startActivity is used; any other
		// value, such as 5, goes through startActivityForResult and returns to onActivityResult
		// with 5.
		if (-1 != requestCode)
			startActivityForResult(intent, requestCode);
		else
			startActivity(intent);

		mBundle = null;
	}

	protected void skipActivity(Class clz,int requestCode){
	    skipActivity(clz,requestCode,new Intent(),mBundle);
    }

    protected void skipActivity(Class clz){
	    skipActivity(clz,-1,new Intent(),mBundle);
    }

    protected void skipActivityFinish(Class clz){
	    skipActivity(clz);
	    getActivity().finish();
    }

    protected void skipActivityFinish(Class clz,int requestCode){
	    skipActivity(clz,requestCode);
	    getActivity().finish();
    }

    protected void finish(){
        getActivity().finish();
    }

	protected void finish(int resultCode){
		Intent intent = new Intent();

		if (mBundle != null)
			intent.putExtras(mBundle);

		getActivity().setResult(resultCode, intent);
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
		// bind is only assigned in onCreateView, so it is still null if the view was never
		// created.
		if (null != bind)
			bind.unbind();
	}
}
