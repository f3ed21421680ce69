/*
 * Binds the views of the activity_video_cut layout, which holds a PlayerView, three image views, a
 * save label and VideoFrameView widgets. inflate builds the tree and passes its root to bind. bind
 * fetches seven children by id in order and throws, naming the first one absent; otherwise it
 * builds an instance whose root must be a LinearLayout. Several public fields are second names for
 * the same view objects, so a change made through one name is seen through its alias.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valrifen.cn.view.VideoFrameView;
import com.valrifen.cn.R;

public final class ActivityVideoCutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeVideo;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final ImageView nextVideo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView saveTxt;

  @NonNull
  public final VideoFrameView verticalLine;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final VideoFrameView frameView;

  /**
   * Parameter names differ from the fields they feed: textView2 becomes saveTxt, and
   * verticalLine2, looked up from R.id.line_view, is checked by bind but not stored.
   */
  private ActivityVideoCutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeVideo,
      @NonNull ImageView deleteVideo, @NonNull ImageView nextVideo, @NonNull PlayerView playerView,
      @NonNull TextView textView2, @NonNull VideoFrameView verticalLine,
      @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.closeVideo = closeVideo;
    this.deleteVideo = deleteVideo;
    this.nextVideo = nextVideo;
    this.playerView = playerView;
    this.saveTxt = textView2;
    this.verticalLine = verticalLine;
    // secondImageView and thirdImageView are the same objects as deleteVideo and nextVideo, and
    // frameView is the same object as verticalLine; no separate views stand behind these names.
    this.secondImageView = deleteVideo;
    this.thirdImageView = nextVideo;
    this.frameView = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeVideo = ViewBindings.findChildViewById(rootView, id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.delete_video;
      ImageView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      // The view under R.id.edit2_header is what the nextVideo field and its alias thirdImageView
      // expose.
      id = R.id.edit2_header;
      ImageView nextVideo = ViewBindings.findChildViewById(rootView, id);
      if (nextVideo == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.save_txt;
      TextView saveTxt = ViewBindings.findChildViewById(rootView, id);
      if (saveTxt == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      VideoFrameView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any class with this id passes. The other lookups are
      // assigned to narrower types, so a view of the wrong class there fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.line_view;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      return new ActivityVideoCutBinding((LinearLayout) rootView, closeVideo, deleteVideo, nextVideo,
          playerView, saveTxt, verticalLine, verticalLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
