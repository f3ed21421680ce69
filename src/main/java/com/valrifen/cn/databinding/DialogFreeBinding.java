/*
 * Binds the dialog_free layout, rooted at a LinearLayout, to a typed wrapper. bind requires nine
 * children under the root: an image found by iv_close, four RelativeLayout containers level1
 * through level4, and four TextViews. They are checked in declaration order, and the first missing
 * ID stops the remaining checks and is named in the thrown NullPointerException. The two inflate
 * overloads differ only in whether a parent supplies layout params and receives the root.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private DialogFreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView confirm,
      @NonNull RelativeLayout level1, @NonNull RelativeLayout level2, @NonNull RelativeLayout level3,
      @NonNull RelativeLayout level4, @NonNull TextView level1Description,
      @NonNull TextView level2Description, @NonNull TextView level3Description,
      @NonNull TextView level4Description) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached because the third argument is false, so bind gets
    // the same View whether or not the parent then adds it.
    View root = inflater.inflate(R.layout.dialog_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups mean nine exits through the same break. Whichever exits first fixes id, so
    // reordering these blocks changes which ID a broken layout reports.
    missingId: {
      id = R.id.iv_close;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.level1;
      RelativeLayout level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      RelativeLayout level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      RelativeLayout level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      RelativeLayout level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView level1Description = ViewBindings.findChildViewById(rootView, id);
      if (level1Description == null) {
        break missingId;
      }

      id = R.id.level2_description;
      TextView level2Description = ViewBindings.findChildViewById(rootView, id);
      if (level2Description == null) {
        break missingId;
      }

      id = R.id.level3_description;
      TextView level3Description = ViewBindings.findChildViewById(rootView, id);
      if (level3Description == null) {
        break missingId;
      }

      id = R.id.level4_description;
      TextView level4Description = ViewBindings.findChildViewById(rootView, id);
      if (level4Description == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the arguments follow the
      // constructor's parameter order, with the level containers before their descriptions.
      return new DialogFreeBinding((LinearLayout) rootView, confirm, level1, level2, level3, level4,
          level1Description, level2Description, level3Description, level4Description);
    }
    // The ID resolves to its resource name, for example com.valrifen.cn:id/level3 when level3 is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
