/*
 * Share popup with a blurred background offering WeChat friends or WeChat Moments. Each option
 * closes the popup, then runs its callback.
 */
package com.valrifen.cn.view

import android.content.Context
import android.view.View

import com.valrifen.cn.R

import razerdp.basepopup.BasePopupWindow

//弹窗，分享到微信好友还是微信朋友圈
class YHShareViewPop : BasePopupWindow {
    constructor(context: Context, onShareWxFriends: () -> Unit, onShareWxMessage: () -> Unit) : super(context){
        contentView = createPopupById(R.layout.pop_share)
        setBlurBackgroundEnable(true)
        // Unlike the invite popup, this one also closes on an outside tap or the back key, and no
        // callback runs then.
        setOutSideDismiss(true)
        setOutSideTouchable(true)
        setBackPressEnable(true)

        contentView.findViewById<View>(R.id.close_img_btn).setOnClickListener {dismiss()}
        contentView.findViewById<View>(R.id.share_wx_friends_tv).setOnClickListener {
            // The popup is dismissed before the chosen share callback is called.
            dismiss()
            onShareWxFriends()
        }
        contentView.findViewById<View>(R.id.share_wx_message_tv).setOnClickListener {
            dismiss()
            onShareWxMessage()
        }
    }


}
