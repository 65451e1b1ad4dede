/*
 * Shows a centered confirm dialog at 73% of the display width, with an optional title, content
 * text and confirm and cancel listeners. init hides the cancel button, so only confirm is visible.
 * Both constructors store their arguments and then call init, which inflates base_dialog and
 * applies them to the views. The first constructor also starts a five-second countdown that keeps
 * confirm disabled, driven by a Handler that posts itself a new message each second. Back presses
 * are always consumed, and they finish the hosting activity when ifback is false.
 */
package com.pririlix.sheshidu.Dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView

import com.pririlix.sheshidu.R

open class BaseOneDialog : Dialog {
    private var mContext: Activity? = null
    private  var mTitleStr: String? = null
    private  var mContentStr: String? = null
    private var onOkClickListener: OnOkClickListener? = null
    /**
     * Passed to setCanceledOnTouchOutside and read in onKeyDown; both constructors set it, which
     * the !! in onKeyDown relies on.
     */
    private var ifback: Boolean? = null
    private var contentTextStyle: Int? = null   //内容文本样式
    private  var btnConfirmColor: Int? = null    //确定按钮颜色
    private  var btnCancelColor: Int? = null    //取消按钮颜色
    private var btnConfirmText: String?=null   //确定按钮文本
    private var btnCancelText: String?=null  //取消按钮
    private var onCancelClickListener: OnCancelClickListener? = null

    constructor(ifbacks: Boolean, context: Activity, title: String?, content: String?, onOkClickListener: OnOkClickListener?) : super(context) {
        mContext = context
        mTitleStr = title
        mContentStr = content
        this.onOkClickListener = onOkClickListener
        ifback = ifbacks
        init()
        bdsendmessages()
    }

    constructor(ifbacks: Boolean, context: Activity, title: String?, content: String?, btnConfirmText: String?, btnCancelText: String?, onOkClickListener: OnOkClickListener?, onCancelClickListener: OnCancelClickListener?) : super(context) {
        mContext = context
        mTitleStr = title
        mContentStr = content
        ifback = ifbacks
        this.btnConfirmText = btnConfirmText
        this.btnCancelText = btnCancelText
        this.onOkClickListener = onOkClickListener
        this.onCancelClickListener = onCancelClickListener
        init()
    }

    override fun show() {
        super.show()
        if (!isShowing) {
            show()
        }
    }

    // 确定按钮倒计时，每秒减一，到0时恢复可点击
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // obj holds the remaining seconds. While it is positive the button is disabled,
                // greyed and labelled with the count, and the next count is sent one second later.
                // Example: 5 shows 确定(5s), then 4s, 3s, 2s, 1s, and 0 arrives after five seconds.
                if (msg.obj as Int > 0) {
                    findViewById<View>(R.id.btnConfirm).isEnabled = false
                    (findViewById<View>(R.id.btnConfirm) as TextView).setTextColor(context.resources.getColor(R.color.textGray2))
                    (findViewById<View>(R.id.btnConfirm) as TextView).text = "确定(" + msg.obj + "s)"
                    // A fresh Message is built because the Looper recycles the one being handled
                    // once handleMessage returns.
                    val message = Message()
                    message.what = 1
                    message.obj = msg.obj as Int - 1
                    sendMessageDelayed(message, 1000.toLong())
                    return
                }
            }
            if (msg.what == 1) {
                // At zero the button is re-enabled with its plain label and violet colour. No
                // further message is sent, so the loop ends here.
                if (msg.obj as Int == 0) {
                    findViewById<View>(R.id.btnConfirm).isEnabled = true
                    (findViewById<View>(R.id.btnConfirm) as TextView).text = "确定"
                    (findViewById<View>(R.id.btnConfirm) as TextView).setTextColor(context.resources.getColor(R.color.violet))
                }
            }
        }
    }

    /**
     * Starts the countdown at 5 right away. It is called only from the first constructor, after
     * init has inflated the confirm button the handler looks up.
     */
    private fun bdsendmessages() {
        val message = Message()
        message.what = 1
        message.obj = 5
        handler.sendMessage(message)
    }

    /**
     * requestWindowFeature must come before setContentView, and every findViewById below depends
     * on base_dialog having been inflated.
     */
    fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.base_dialog)
        val ifback = this.ifback
        if (ifback != null) {
            setCanceledOnTouchOutside(ifback)
        }
        val mbtnCancel = findViewById<View>(R.id.btnCancel) as TextView
        // Hidden regardless of btnCancelText or onCancelClickListener, though its text and
        // listener are still set below.
        mbtnCancel.visibility=View.GONE
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        val defaultDisplay = mContext!!.windowManager.defaultDisplay
        // Example: a 1080-pixel-wide display gives 788 pixels (1080 × 0.73 = 788.4, truncated by
        // toInt).
        lp.width = (defaultDisplay.width * 0.73).toInt()
        window!!.attributes = lp
        // A null or empty title or content hides its view instead of leaving a blank line.
        if (mTitleStr == null || mTitleStr!!.length == 0) {
            (findViewById<View>(R.id.tvTitle) as TextView).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.tvTitle) as TextView).text = mTitleStr
        }
        if (mContentStr == null || mContentStr!!.length == 0) {
            (findViewById<View>(R.id.tvContent) as TextView).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.tvContent) as TextView).text = mContentStr
            (findViewById<View>(R.id.tvContent) as TextView).post(object : Runnable {
                override fun run() {
                    if ((findViewById<View>(R.id.tvContent) as TextView).lineCount > 1) {
                        (findViewById<View>(R.id.tvContent) as TextView).gravity  = Gravity.CENTER
                    } else {
                        (findViewById<View>(R.id.tvContent) as TextView).gravity = Gravity.CENTER
                    }
                }
            })
        }
        if (!TextUtils.isEmpty(btnConfirmText)) {
            (findViewById<View>(R.id.btnConfirm) as TextView).text = btnConfirmText
        }
        if (contentTextStyle != null) {
            (findViewById<View>(R.id.tvContent) as TextView).typeface = Typeface.defaultFromStyle(contentTextStyle!!)
        }
        if (btnConfirmColor != null) {
            (findViewById<View>(R.id.btnConfirm) as TextView).setTextColor(mContext!!.resources.getColor(btnConfirmColor!!.toInt()))
        }
        if (btnCancelColor != null) {
            (findViewById<View>(R.id.btnCancel) as TextView).setTextColor(mContext!!.resources.getColor(btnCancelColor!!.toInt()))
        }
        if (!TextUtils.isEmpty(btnCancelText)) {
            (findViewById<View>(R.id.btnCancel) as TextView).text = btnCancelText
        }
        (findViewById<View>(R.id.btnCancel) as TextView).setOnClickListener { v ->
            dismiss()
            if (onCancelClickListener != null) {
                onCancelClickListener!!.onCancelClick()
            }
        }
        (findViewById<View>(R.id.btnConfirm) as TextView).setOnClickListener { v ->
            dismiss()
            // Both buttons dismiss first, then call their listener if one was given; with no
            // listener the click just closes the dialog.
            if (onOkClickListener != null) {
                onOkClickListener!!.onOkClick()
            }
        }
    }

    interface OnOkClickListener {
        fun onOkClick()
    }

    interface OnCancelClickListener {
        fun onCancelClick()
    }

    /**
     * Back never reaches the default handling, so it never cancels the dialog; when ifback is
     * false the activity is finished instead. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ifback!!) {
                mContext!!.finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
