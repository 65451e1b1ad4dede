/*
 * Shows a centered, fixed-width confirm/cancel dialog that neither the back key nor a tap outside
 * can close. Both constructors store the title, body, optional button labels and listeners in
 * fields, then call init. init inflates app_dialog, sizes the window and copies those stored
 * values into the views. A title or body that is null or empty hides its view rather than showing
 * blank text. Each button dismisses the dialog first and then calls its listener, if one was
 * given.
 */
package com.pririlix.sheshidu.Dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window

import com.pririlix.sheshidu.R
import kotlinx.android.synthetic.main.app_dialog.*

open class UpdateDialog:Dialog {
        // Must be an Activity, because init casts it to reach the window manager.
        private var mContext: Context? = null
        private var mTitleStr: String? = null
        private var mContentStr: String? = null
        private var onOkClickListener: OnOkClickListener? = null
        private var onCancelClickListener: OnCancelClickListener? = null
        private var btnConfirmText: String? = null
        private var btnCancelText: String? = null
        private var btnConfirmColor: Int? = null
        private var btnCancelColor: Int? = null
        private var contentTextStyle: Int? = null

        // Leaves both button labels and the cancel listener null, so the buttons keep the text
        // from app_dialog and cancel only dismisses.
        constructor(context: Context,title: String?, content: String?, onOkClickListener: OnOkClickListener?) : super(context) {
            mContext =context
            mTitleStr = title
            mContentStr = content
            this.onOkClickListener = onOkClickListener
            init()
        }
        constructor(context: Context,title: String?, content: String?,
                    btnConfirmText: String?, btnCancelText: String?,
                    onOkClickListener: OnOkClickListener?, onCancelClickListener: OnCancelClickListener?
        ) : super(context) {
            mContext =context
            mTitleStr = title
            mContentStr = content
            this.btnConfirmText = btnConfirmText
            this.btnCancelText = btnCancelText
            this.onOkClickListener = onOkClickListener
            this.onCancelClickListener = onCancelClickListener

            init()

        }
        override  fun show() {
            super.show()
            if (!isShowing) {
                show()
            }
        }
        // Reads the fields once, so constructors must set them before calling it, and changing a
        // field later does not update the views. requestWindowFeature has to come before
        // setContentView, and the synthetic lookups such as tvTitle and btnConfirm only find views
        // after setContentView.
        fun init() {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.app_dialog)
            setCanceledOnTouchOutside(false)
            // Swallow the back key so the dialog cannot be dismissed with it
            setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK })
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setGravity(Gravity.CENTER)
            val attributes = window!!.attributes
            val windowManager = (mContext as Activity).windowManager
            val display = windowManager.defaultDisplay
            // Width is 73% of the display width, truncated: a 1080-pixel display gives 1080 * 0.73
            // = 788.4, so 788.
            attributes.width = (display.width * 0.73).toInt()
            window!!.attributes = attributes
            if (!mTitleStr.isNullOrEmpty()) {
                tvTitle.text = mTitleStr
            } else {
                tvTitle.visibility = View.GONE
            }
            if (!mContentStr.isNullOrEmpty()) {
                tvContent.text = mContentStr
                // lineCount is only known after layout, so the alignment choice is posted to run
                // once the text has been measured: multi-line text is left-aligned and a single
                // line is centered.
                tvContent.post {

                    if (tvContent.lineCount > 1) {
                        tvContent.gravity=  Gravity.LEFT
                    }else {
                        tvContent.gravity =Gravity.CENTER
                    }
                }
            } else {
                tvContent.visibility = View.GONE
            }
            if (!btnConfirmText.isNullOrEmpty()) {
                btnConfirm.setText(btnConfirmText)
            }
            if (contentTextStyle != null) {
                tvContent.typeface = Typeface.defaultFromStyle(contentTextStyle!!)
            }
            if (btnConfirmColor != null) {
                btnConfirm.setTextColor(mContext!!.resources.getColor(btnConfirmColor!!))
            }
            if (btnCancelColor != null) {
                btnCancel.setTextColor(mContext!!.resources.getColor(btnCancelColor!!))
            }
            if (!btnCancelText.isNullOrEmpty()) {
                btnCancel.setText(btnCancelText)
            }

            // Dismisses before calling the listener, so the callback runs with the dialog already
            // closing; with a null listener the button only closes the dialog.
            btnCancel.setOnClickListener{
                    dismiss()
                    if (onCancelClickListener != null) onCancelClickListener!!.onCancelClick()

            }

            btnConfirm.setOnClickListener{
                dismiss()
                if (onOkClickListener != null) onOkClickListener!!.onOkClick()
                }
        }

        // Called by the confirm button after dismiss().
        interface OnOkClickListener {
            fun onOkClick()
        }

        interface OnCancelClickListener {
            fun onCancelClick()
        }
}
