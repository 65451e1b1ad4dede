/*
 * Shows a centered confirm/cancel dialog built from common_base_dialog, filled in by init from
 * values the constructors store. The four-argument constructor also starts a countdown:
 * bdsendmessages saves the confirm button's text colors and posts a message to handler. handler
 * re-posts itself every second with the count lowered by one, keeping the button disabled and gray
 * with the remaining seconds in its label. At zero it re-enables the button, sets its plain label
 * and restores the saved colors. The seven-argument constructor skips the countdown, so its
 * confirm button works at once.
 */
package com.pririlix.sheshidu.Utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.Window

import com.pririlix.sheshidu.R
import kotlinx.android.synthetic.main.common_base_dialog.*

open class BaseDialog : Dialog {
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
    // Keeps the confirm button's colors from before the countdown grays it, so they can be put
    // back at zero; stays null on the seven-argument path.
    private var confirmTextColors: ColorStateList? = null

    constructor(
        context: Context,
        title: String?,
        content: String?,
        onOkClickListener: OnOkClickListener?
    ) : super(context) {
        mContext = context
        mTitleStr = title
        mContentStr = content
        this.onOkClickListener = onOkClickListener
        init()
        // Must follow init, because bdsendmessages reads btnConfirm, which exists only after
        // setContentView. handler is already built here, since property initializers run before a
        // secondary constructor's body.
        bdsendmessages()
    }

    constructor(
        context: Context,
        title: String?,
        content: String?,
        btnConfirmText: String?, btnCancelText: String?,
        onOkClickListener: OnOkClickListener?,
        onCancelClickListener: OnCancelClickListener?
    ) : super(context) {
        mContext = context
        mTitleStr = title
        mContentStr = content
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

    // Counts the confirm button down once per second, keeping it disabled until zero
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Trace from obj = 5: the label shows 5s, 4s, 3s, 2s and 1s one second apart, then obj
            // 0 arrives about five seconds after the start and enables the button. obj must be an
            // Int, and any other what value is ignored.
            if (msg.what==1 && msg.obj as Int > 0) {
                btnConfirm.isEnabled = false
                btnConfirm.setTextColor(context.resources.getColor(R.color.textGray2))
                btnConfirm.text = "确定(" + msg.obj + "s)"
                // A fresh Message is built rather than re-sending msg, because the looper recycles
                // the message being handled once handleMessage returns.
                val msg2 = Message()
                msg2.what = 1
                msg2.obj = (msg.obj as Int) - 1
                sendMessageDelayed(msg2, 1000)
            } else if (msg.what==1 && msg.obj as Int == 0) {
                btnConfirm.isEnabled = true
                btnConfirm.text = "确定"
                confirmTextColors?.let { btnConfirm.setTextColor(it) }
            }
        }
    }
    private fun bdsendmessages() {
        // Captured before the first message, so it records the button's normal colors rather than
        // the gray applied by handler.
        confirmTextColors = btnConfirm.textColors
        val msg = Message()
        msg.what = 1
        msg.obj = 5
        // The first message is not delayed, so the 5s label appears on the next pass of the
        // message loop.
        handler.sendMessage(msg)
    }
    fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.common_base_dialog)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        val attributes = window!!.attributes
        val windowManager = (mContext as Activity).windowManager
        val display = windowManager.defaultDisplay
        // 73% of the display width, truncated: 720 pixels gives 525.6, so 525.
        attributes.width = (display.width * 0.73).toInt()
        window!!.attributes = attributes
        if (!mTitleStr.isNullOrEmpty()) {
            tvTitle.text = mTitleStr
        } else {
            tvTitle.visibility = View.GONE
        }
        if (!mContentStr.isNullOrEmpty()) {
            tvContent.text = mContentStr
            tvContent.post {
                if (tvContent!!.lineCount > 1) {
                    tvContent!!.gravity = Gravity.CENTER
                } else {
                    tvContent!!.gravity = Gravity.CENTER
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
        // Each button dismisses first, then calls its listener if non-null. The confirm listener
        // cannot fire during the countdown, because the button stays disabled until zero.
        btnCancel.setOnClickListener{
            dismiss()
            if (onCancelClickListener != null) onCancelClickListener!!.onCancelClick() }

        btnConfirm.setOnClickListener{ dismiss()
            if (onOkClickListener != null) onOkClickListener!!.onOkClick()
            }
    }

    interface OnOkClickListener {
        fun onOkClick()
    }

    interface OnCancelClickListener {
        fun onCancelClick()
    }
}
