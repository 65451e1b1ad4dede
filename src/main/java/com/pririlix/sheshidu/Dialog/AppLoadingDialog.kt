/*
 * Builds a centered loading dialog that shows an animated GIF spinner with rounded corners above a
 * caller-supplied message, without dimming the screen behind it. All setup happens in the init
 * block, in this order: inflate the layout, load the GIF with Glide, set the text, attach the
 * content, then adjust the window attributes. setColose can then make the dialog non-cancelable.
 */
package com.pririlix.sheshidu.Dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pririlix.sheshidu.R

class AppLoadingDialog constructor(mContext:Context,content:String): Dialog(mContext,R.style.LoadDialog) {
    private val inflater: LayoutInflater
    private val loadtext:TextView
    private val app_image_loading:ImageView
    private val lp: WindowManager.LayoutParams
    init {
        //透明背景
        window?.setBackgroundDrawableResource(R.color.transparent)
        //加载布局
        inflater=mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent; setContentView below attaches it to the dialog's window.
        val layout=inflater.inflate(R.layout.app_lodings,null)
       loadtext=layout.findViewById(R.id.loading_text)
        app_image_loading=layout.findViewById(R.id.app_image_loading)
        Glide.with(mContext)
            .asGif()
            .load(R.drawable.icon_loding)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(20)))
            .into(app_image_loading)
        loadtext.text=content
        setContentView(layout)
        // Attributes are read after setContentView and written back at the end, since changing lp
        // alone does not update the window.
        lp= window!!.attributes
        //居中
        lp.gravity= Gravity.CENTER
        // Zero dim amount leaves the screen behind the dialog undimmed.
        lp.dimAmount=0f
        lp.alpha=5f
        window!!.attributes=lp
    }

    var isClose: Boolean = false


    /**
     * Only false changes behaviour: back and outside cancellation are turned off, and the search
     * key then dismisses the dialog and is consumed while other keys fall through. Passing true
     * later does not restore cancelability.
     */
    fun setColose(close:Boolean){
        isClose = close
        if (!isClose) {
            // dialog不能关闭，进行一些设置
            setCancelable(isClose)
            setOnKeyListener { dialog, keyCode, event ->
                var return_value =false
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    dismiss()
                    return_value = true
                }
                return_value
            }
        }
    }
    /**
     * Any exception from super.dismiss is caught and dropped, so callers never see a dismiss
     * failure.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }
}
