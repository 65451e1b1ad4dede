/*
 * The navigation helpers all go through the four-argument skipActivity. It fills the caller's
 * Intent with the target class and any bundle, chooses startActivityForResult or startActivity by
 * the request code, and then clears mBundle. The shorter overloads pass mBundle with -1, so a
 * subclass sets mBundle just before calling them.
 */
package com.pririlix.sheshidu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 界面基类：onCreate 里先 setContentView(getLayout())、绑定 ButterKnife，再依次调用 initView()、intData()，
 * 所以子类在这两个方法里就能用 @BindView 的控件。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 用运行时的子类名
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Assigned in onCreate, so it is null before then. Subclasses use it for toasts and inflation
     * inside their callbacks.
     */
    protected Context mContext;

    /**
     * 下一次 skipActivity 要带过去的参数，跳转后清空
     */
    protected Bundle mBundle;

    // 布局资源文件ID
    public abstract int getLayout();

    protected abstract void initView();

    protected abstract void intData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView and intData so subclass code running in them can already use it.
        mContext = this;
        setContentView(getLayout());
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
        intData();
    }

    /**
     * 跳转界面，可带请求码和bundle参数
     */
    public void skipActivity(Class<?> cls, int requestCode, Intent intent, Bundle bundle) {
        // The caller's Intent is reused, so any component set on it earlier is replaced by cls.
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // requestCode 为 -1 表示不需要返回结果
        if (-1 != requestCode) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        // mBundle 只用于这一次跳转，下次跳转前要重新设置
        mBundle = null;
    }

    /**
     * 不带请求码的跳转
     */
    protected void skipActivity(Class<?> cls) {
        // This always starts without a result and sends whatever mBundle holds at this moment,
        // which is null unless the subclass just set it.
        skipActivity(cls, -1, new Intent(), mBundle);
    }

    /**
     * 跳转后关闭当前界面
     */
    protected void skipActivityFinish(Class<?> cls) {
        // The next screen is started before this one finishes.
        skipActivity(cls);
        finish();
    }
}
