/*
 * Invite popup with a blurred background that can only be closed through its buttons. Each share
 * option closes the popup, then runs its callback.
 */
package com.valrifen.cn.view

import android.content.Context
import android.view.View

import com.valrifen.cn.R

import razerdp.basepopup.BasePopupWindow

//"邀请"弹窗
class YHInviteViewPop : BasePopupWindow {
    constructor(context: Context, onShareVideoSelected: () -> Unit, onShareLinkSelected: () -> Unit) : super(context) {
        contentView = createPopupById(R.layout.pop_invite)
        setBlurBackgroundEnable(true)
        // Outside taps and the back key are disabled, so the close button and the two options are
        // the only ways out.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)

        contentView.findViewById<View>(R.id.close_img_btn).setOnClickListener {dismiss()}
        contentView.findViewById<View>(R.id.share_video_tv).setOnClickListener {
            // Dismiss runs before the callback, so the popup is already closing when the share
            // action starts.
            dismiss()
            onShareVideoSelected()
        }
        contentView.findViewById<View>(R.id.share_link_tv).setOnClickListener {
            dismiss()
            onShareLinkSelected()
        }
    }


}
