/*
 * Displays a centered loading dialog with the given text and a Lottie animation, taken from the
 * asset loading.json, that repeats until the dialog is dismissed. All setup happens in the
 * constructor: inflating the layout, starting playback and tuning the window. setColose can later
 * lock the dialog open except for the search key.
 */
package com.pririlix.sheshidu.Dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pririlix.sheshidu.R

class LoadingDialog(mContext: Context, content: String) :
    Dialog(mContext, R.style.LoadDialog) {

    private val inflater: LayoutInflater
    private val loadtext : TextView
    private val lp: WindowManager.LayoutParams
    private val  animationView: LottieAnimationView
    var isClose = false


    init {

        window?.setBackgroundDrawableResource(R.color.transparent)
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.loding_dialog, null)
        loadtext = view.findViewById(R.id.loading_text)
        animationView =view.findViewById(R.id.animation_view)
        loadtext.text = content
        setContentView(view)

        animationView.setAnimation("loading.json")
        animationView.repeatCount =LottieDrawable.INFINITE
        animationView.progress = 0.5f // "你可以让其设置一开始从哪一帧开始播放的位置 这个0.5f表示动画的一半的位置"

        animationView.playAnimation()

        // The edited LayoutParams are assigned back to the window below, which applies the
        // centered gravity and the light 0.1 dim behind the dialog.
        lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        lp.dimAmount=0.1f
        lp.alpha = 1.0f

        window!!.attributes = lp

    }

    /**
     * A false argument stops the back key and outside touches from cancelling the dialog, and
     * makes the search key dismiss it and consume the event; true only records the flag.
     */
    fun setColose(close: Boolean) {
        isClose = close
        if (!isClose){
            setCancelable(isClose)
            setOnKeyListener(DialogInterface.OnKeyListener { arg0, keyCode, arg2 ->
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    dismiss()
                    return@OnKeyListener   true
                }
                return@OnKeyListener  false
            })
        }
    }

    /**
     * The window is closed before the looping animation is cancelled, and any exception from
     * either step is discarded.
     */
    override fun dismiss() {
        try {
            super.dismiss()
            animationView.cancelAnimation()
        } catch (e: Exception) {
        }
    }

}
