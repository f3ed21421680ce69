/*
 * Sends a click on a list item, together with its adapter and view holder, to
 * MoreAlbumListAdapter's static dispatchItemClick.
 */
package clicks;

import android.view.View;

import com.valrifen.cn.ui.adapter.MoreAlbumListAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final MoreAlbumListAdapter adapter;
    /**
     * The same holder object is passed on every click.
     */
    public final MoreAlbumListAdapter.ViewHolder holder;

    public ItemClickListener(MoreAlbumListAdapter adapter, MoreAlbumListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MoreAlbumListAdapter.dispatchItemClick(this.adapter, this.holder, view);
    }
}
