/*
 * Gives typed access to the views of the activity_more_album layout, mainly a back image and a
 * PullLoadMoreRecyclerView list. The inflate overloads create the tree, and bind requires four
 * children by id before it builds the object. It keeps two of them in fields. A missing child
 * stops bind with an exception naming that child.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public final class ActivityMoreAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final PullLoadMoreRecyclerView albumList;

  /**
   * Takes the header layout and title view so their presence is part of binding, but assigns only
   * the back image and the list.
   */
  private ActivityMoreAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull PullLoadMoreRecyclerView albumList,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.albumList = albumList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards on request, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_more_album, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search. A break therefore leaves it naming the first missing child,
    // and the remaining lookups do not run.
    missingId: {
      id = R.id.iv_return;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.more_album_list;
      // The result is cast to PullLoadMoreRecyclerView here, so a plain RecyclerView or other view
      // under this id throws ClassCastException.
      PullLoadMoreRecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout makes any other root type fail with ClassCastException.
      return new ActivityMoreAlbumBinding((RelativeLayout) rootView, backImage, albumList,
          headerLayout, titleText);
    }
    // Only reachable by a break. The resource name makes the message point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
