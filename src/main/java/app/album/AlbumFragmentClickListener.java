/*
 * One listener class serves two AlbumFragment actions; the mode fixed at construction picks which
 * one.
 */
package app.album;

import android.view.View;

import com.valrifen.cn.ui.album.AlbumFragment;

public final class AlbumFragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final AlbumFragment fragment;

    public AlbumFragmentClickListener(AlbumFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls handleMoreClick; every other value, not only 1, calls handleWorkClick.
        switch (this.mode) {
            case 0:
            this.fragment.handleMoreClick(view);
            return;
            default: this.fragment.handleWorkClick(view);
        }
    }
}
