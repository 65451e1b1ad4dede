/*
 * Stand-in for UMAbstractPnsViewDelegate of Umeng U-Verify (com.umeng.umverify.view). No registry serves
 * the SDK. Would receive the custom view of the authorization page; that page never opens here, so
 * onViewCreated is never called and there is no view to find in.
 */
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
