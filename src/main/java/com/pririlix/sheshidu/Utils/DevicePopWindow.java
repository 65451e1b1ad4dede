package com.pririlix.sheshidu.Utils;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.api.MyApp;

public class DevicePopWindow extends PopupWindow {
    /**
     * Wrap-content popup showing pop_set; focusable so it takes key events and Back dismisses it.
     */
    public DevicePopWindow() {
        super(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // 透明背景，点击外部可关闭
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // Inflated with no parent, so root layout params in pop_set are ignored.
        View view = LayoutInflater.from(MyApp.context).inflate(R.layout.pop_set, null);
        setContentView(view);
    }

}
