/*
 * RecyclerView holder that looks up the result_image view once at creation, so binding code can
 * reuse it.
 */
package app.album;

import com.valrifen.cn.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AlbumImageHolder extends RecyclerView.ViewHolder {

	public ImageView image;

	public AlbumImageHolder(@NonNull View itemView) {
		super(itemView);
		this.image = itemView.findViewById(R.id.result_image);
	}
}
