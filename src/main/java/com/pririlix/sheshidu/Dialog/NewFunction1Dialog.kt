/*
 * Builds a full-width, centered dialog from a caller-supplied layout resource, which must contain
 * a RelativeLayout with id btnConfirms. Tapping that view dismisses the dialog and then calls the
 * optional OnOkClickListener. All setup runs from the init block at construction, so the content
 * is in place before show. The back key is consumed, and outside touches do not close the dialog.
 */
package com.pririlix.sheshidu.Dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.RelativeLayout

import com.pririlix.sheshidu.R

open class NewFunction1Dialog(context: Context,private val layout: Int,private var onOkClickListener: OnOkClickListener?) :
        Dialog(context) {
    private val mContext: Context

    override fun show() {
        super.show()
        if (!isShowing) {
            show()
        }
    }

    fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(layout)
        setCanceledOnTouchOutside(false)
        this?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK })
        this.window!!.setBackgroundDrawable(ColorDrawable(0)) // 去色
        this.window!!.setGravity(Gravity.CENTER)
        val params = this.window!!.attributes
        // The width is read from the default display, so the context passed in must be an
        // Activity, or this cast throws.
        params.width = (mContext as Activity).getWindowManager().getDefaultDisplay().width
        this.window!!.attributes = params

        val btnConfirms  = findViewById<View>(R.id.btnConfirms) as RelativeLayout
        btnConfirms.setOnClickListener{
            dismiss()
            onOkClickListener?.onOkClick()
        }


    }

    interface OnOkClickListener {
        fun onOkClick()
    }

    init {
        mContext = context
        init()
    }
}
