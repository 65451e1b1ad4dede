/*
 * Builds its own children in code: a 26 dp LottieAnimationView above an 11 sp title. It reads the
 * name, both icons and the Lottie asset name from XML attributes, then starts unselected.
 * selected() checks that the asset can be opened before playing it from its first frame. If the
 * asset is absent or Lottie reports a load failure, the selected icon is shown, or the normal icon
 * when no selected one is set. unSelected() and showIcon stop any running animation before
 * replacing the image.
 */
package com.pririlix.sheshidu.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.pririlix.sheshidu.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * One tab of the main screen's bottom bar: an icon over a title. selected() marks it and plays its
 * Lottie animation (app:ltv_lottie, a file in assets/) or shows its selected icon;
 * unSelected() brings back the normal icon and title colour. The title comes from app:ltv_name or
 * setName.
 */
public class LottieTabView extends LinearLayout {

    private static final String TAG = "LottieTabView";

    private final LottieAnimationView iconView;
    private final TextView nameView;
    private Drawable iconNormal;
    private Drawable iconSelected;
    private String lottieFile;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        iconView = new LottieAnimationView(context);
        iconView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                // Logs the failure and falls back to a static icon.
                Log.e(TAG, "animation " + lottieFile, result);
                showIcon(iconSelected != null ? iconSelected : iconNormal);
            }
        });
        addView(iconView, new LayoutParams(iconSize, iconSize));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Works with null attrs too. A tab made in code then has no name, no icons and no
        // animation until setName is called.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView, defStyleAttr, 0);
        nameView.setText(a.getString(R.styleable.LottieTabView_ltv_name));
        iconNormal = a.getDrawable(R.styleable.LottieTabView_ltv_icon_normal);
        iconSelected = a.getDrawable(R.styleable.LottieTabView_ltv_icon_selected);
        lottieFile = a.getString(R.styleable.LottieTabView_ltv_lottie);
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        a.recycle();
        // Sets the grey title and normal icon, so the tab looks unselected before selected() is
        // ever called.
        unSelected();
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    private void showIcon(Drawable icon) {
        // Stops any animation still playing before the static drawable replaces it.
        iconView.cancelAnimation();
        iconView.setImageDrawable(icon);
    }

    /**
     * Opens and closes the asset only to test that it exists. A null name counts as absent.
     */
    private boolean hasAsset(String name) {
        if (name == null) {
            return false;
        }
        try (InputStream ignored = getContext().getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void selected() {
        // Also marks the tab view itself as selected for state-based drawables.
        setSelected(true);
        nameView.setTextColor(Color.parseColor("#FF6A8E"));
        if (hasAsset(lottieFile)) {
            iconView.setAnimation(lottieFile);
            // Progress 0 restarts the animation from its first frame each time the tab is
            // selected.
            iconView.setProgress(0f);
            iconView.playAnimation();
        } else {
            showIcon(iconSelected != null ? iconSelected : iconNormal);
        }
    }

    public void unSelected() {
        setSelected(false);
        nameView.setTextColor(Color.parseColor("#999999"));
        showIcon(iconNormal);
    }
}
