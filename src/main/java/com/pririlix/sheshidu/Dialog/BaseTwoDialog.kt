/*
 * Shows a centered single-button dialog, sized to 73% of the display width, using
 * withdrawal_dialog with two text lines and a confirm button. Both constructors store the texts
 * and listener and call init, which applies them to the views. The second constructor also
 * replaces the confirm label. Tapping confirm dismisses the dialog and then calls the listener.
 * The context must be an Activity, because init casts it to read the display width.
 */
package com.pririlix.sheshidu.Dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView

import com.pririlix.sheshidu.R

open class BaseTwoDialog : Dialog {
    private var mContext: Context? = null
    private  var mTitleStr: String? = null
    private  var mContentStr: String? = null
    private var onOkClickListener: OnOkClickListener? = null
    private var contentTextStyle: Int? = null   //内容文本样式
    private  var btnConfirmColor: Int? = null    //确定按钮颜色
    private var btnConfirmText: String?=null   //确定按钮文本
    constructor(context: Context, content: String?, contents: String?, onOkClickListener: OnOkClickListener?) : super(context) {
        mContext = context
        // content fills the upper text view (tvContent) and contents the lower one (tvContents),
        // despite the field names.
        mTitleStr = content
        mContentStr = contents
        this.onOkClickListener = onOkClickListener
        init()
    }
    constructor(context: Context, content: String?, contents: String?, btnConfirmText: String?, onOkClickListener: OnOkClickListener?) : super(context) {
        mContext = context
        mTitleStr = content
        mContentStr = contents
        this.btnConfirmText = btnConfirmText
        this.onOkClickListener = onOkClickListener
         init()
    }

    override fun show() {
        super.show()
        if (!isShowing) {
            show()
        }
    }

    fun init() {
        // Order matters: the window feature must be requested before setContentView, and the view
        // lookups below need the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.withdrawal_dialog)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        // A non-Activity context, such as the application context, makes this cast throw
        // ClassCastException.
        val defaultDisplay = (mContext as Activity).windowManager.defaultDisplay
        lp.width = (defaultDisplay.width * 0.73).toInt()
        window!!.attributes = lp
        // A null or empty string hides its text view instead of showing an empty line.
        if (mTitleStr == null || mTitleStr!!.length == 0) {
            (findViewById<View>(R.id.tvContent) as TextView).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.tvContent) as TextView).text = mTitleStr
        }
        if (mContentStr == null || mContentStr!!.length == 0) {
            (findViewById<View>(R.id.tvContents) as TextView).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.tvContents) as TextView).text = mContentStr
            (findViewById<View>(R.id.tvContents) as TextView).post(object : Runnable {
                override fun run() {
                    if ((findViewById<View>(R.id.tvContent) as TextView).lineCount > 1) {
                        (findViewById<View>(R.id.tvContent) as TextView).gravity  = Gravity.CENTER
                    } else {
                        (findViewById<View>(R.id.tvContent) as TextView).gravity = Gravity.CENTER
                    }
                }
            })
        }
        // A null or empty confirm text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(btnConfirmText)) {
            (findViewById<View>(R.id.btnConfirm) as TextView).text = btnConfirmText
        }
        if (contentTextStyle != null) {
            (findViewById<View>(R.id.tvContent) as TextView).typeface = Typeface.defaultFromStyle(contentTextStyle!!)
        }
        if (btnConfirmColor != null) {
            (findViewById<View>(R.id.btnConfirm) as TextView).setTextColor(mContext!!.resources.getColor(btnConfirmColor!!.toInt()))
        }
        (findViewById<View>(R.id.btnConfirm) as TextView).setOnClickListener { v ->
            dismiss()
            // The dialog is dismissed before the listener runs; without a listener the tap only
            // closes it.
            if (onOkClickListener != null) {
                onOkClickListener!!.onOkClick()
            }
        }
    }

    interface OnOkClickListener {
        fun onOkClick()
    }

}
