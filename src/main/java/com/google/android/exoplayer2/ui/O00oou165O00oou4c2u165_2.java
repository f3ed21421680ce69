/*
 * Forwards each click, together with the clicked View, to a static StyledPlayerControlView method
 * for the stored control view. The switch has only a default branch, so every tag value makes the
 * same call.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

public final class O00oou165O00oou4c2u165_2 implements View.OnClickListener {
    public final int oOOooşoOOooವş;
    public final StyledPlayerControlView O000oŠO000o͗Š;

    public O00oou165O00oou4c2u165_2(StyledPlayerControlView styledPlayerControlView, int i) {
        this.oOOooşoOOooವş = i;
        this.O000oŠO000o͗Š = styledPlayerControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.oOOooşoOOooವş) {
            default:
                StyledPlayerControlView.oOooOęoOooOၑę(this.O000oŠO000o͗Š, view);
                return;
        }
    }
}
