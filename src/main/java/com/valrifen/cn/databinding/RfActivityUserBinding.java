/*
 * Binds the twenty-two required children of a scrolling user page to fields, including one
 * LinearLayout container and several TextViews and ImageViews. inflate creates the tree detached
 * from any parent and passes its root to bind. bind looks each id up in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException naming it, so a binding is built
 * only when every view was found.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

/**
 * Binds rf_activity_user, the "me" page: profile, VIP state, points and the settings rows.
 */
public final class RfActivityUserBinding implements ViewBinding {
  /**
   * Root of the whole layout and the value getRoot returns; bind casts to ScrollView, so the
   * layout's root must be one.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Public final fields, each assigned once in the constructor and never null after a successful
   * bind.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView vipLevelText;

  @NonNull
  public final ImageView vipTag;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView copyIdButton;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView vipButton;

  /**
   * A LinearLayout container rather than a text view; pointText below is bound separately as a
   * TextView.
   */
  @NonNull
  public final LinearLayout pointView;

  @NonNull
  public final TextView pointText;

  /**
   * These rows are all TextViews; a row whose layout type changed would break the cast in bind.
   */
  @NonNull
  public final TextView vipCenterView;

  @NonNull
  public final TextView uploadMaterialView;

  @NonNull
  public final TextView authView;

  @NonNull
  public final TextView feedbackView;

  @NonNull
  public final TextView customerServiceView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView userAgreementView;

  @NonNull
  public final TextView privacyPolicyView;

  @NonNull
  public final TextView aboutView;

  /**
   * Bound as an ImageView rather than a TextView like the rows above it.
   */
  @NonNull
  public final ImageView childSwitchImage;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView deleteAccountText;

  /**
   * Argument order must match the call at the end of bind, and every argument is taken as non-null
   * because bind checks each one first.
   */
  private RfActivityUserBinding(@NonNull ScrollView rootView, @NonNull ImageView avatarImage,
      @NonNull TextView nicknameText, @NonNull TextView vipLevelText, @NonNull ImageView vipTag,
      @NonNull TextView idText, @NonNull TextView copyIdButton, @NonNull TextView expireText,
      @NonNull TextView vipButton, @NonNull LinearLayout pointView, @NonNull TextView pointText,
      @NonNull TextView vipCenterView, @NonNull TextView uploadMaterialView,
      @NonNull TextView authView, @NonNull TextView feedbackView,
      @NonNull TextView customerServiceView, @NonNull TextView shareView,
      @NonNull TextView userAgreementView, @NonNull TextView privacyPolicyView,
      @NonNull TextView aboutView, @NonNull ImageView childSwitchImage,
      @NonNull TextView logoutText, @NonNull TextView deleteAccountText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.vipLevelText = vipLevelText;
    this.vipTag = vipTag;
    this.idText = idText;
    this.copyIdButton = copyIdButton;
    this.expireText = expireText;
    this.vipButton = vipButton;
    this.pointView = pointView;
    this.pointText = pointText;
    this.vipCenterView = vipCenterView;
    this.uploadMaterialView = uploadMaterialView;
    this.authView = authView;
    this.feedbackView = feedbackView;
    this.customerServiceView = customerServiceView;
    this.shareView = shareView;
    this.userAgreementView = userAgreementView;
    this.privacyPolicyView = privacyPolicyView;
    this.aboutView = aboutView;
    this.childSwitchImage = childSwitchImage;
    this.logoutText = logoutText;
    this.deleteAccountText = deleteAccountText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RfActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so bind always gets the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.rf_activity_user, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfActivityUserBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // A break from this labelled block skips the constructor call and lands on the throw after it.
    missingId: {
      id = R.id.avatar_image;
      // Lookups run in the same order as the fields; each one stops binding at once if its view is
      // absent.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.vip_level_text;
      TextView vipLevelText = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelText == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.copy_id_button;
      TextView copyIdButton = ViewBindings.findChildViewById(rootView, id);
      if (copyIdButton == null) {
        break missingId;
      }

      id = R.id.expire_text;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.vip_button;
      TextView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.point_view;
      // The generic lookup casts to the declared type, so if point_view were not a LinearLayout
      // this assignment would throw ClassCastException.
      LinearLayout pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.vip_center_view;
      TextView vipCenterView = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterView == null) {
        break missingId;
      }

      id = R.id.upload_material_view;
      TextView uploadMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (uploadMaterialView == null) {
        break missingId;
      }

      id = R.id.auth_view;
      TextView authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      TextView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.customer_service_view;
      TextView customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }

      id = R.id.share_view;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.user_agreement_view;
      TextView userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      TextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.about_view;
      TextView aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.child_switch_image;
      // Example: if this returns null, the nineteen earlier views were found, but logout_text and
      // delete_account_text are never checked.
      ImageView childSwitchImage = ViewBindings.findChildViewById(rootView, id);
      if (childSwitchImage == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      // Last lookup; a layout that lacks only this view still fails binding, even though every
      // other field could be filled.
      id = R.id.delete_account_text;
      TextView deleteAccountText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountText == null) {
        break missingId;
      }

      // Only reached when all twenty-two lookups returned views; the constructor receives them in
      // field order.
      return new RfActivityUserBinding((ScrollView) rootView, avatarImage, nicknameText,
          vipLevelText, vipTag, idText, copyIdButton, expireText, vipButton, pointView, pointText,
          vipCenterView, uploadMaterialView, authView, feedbackView, customerServiceView, shareView,
          userAgreementView, privacyPolicyView, aboutView, childSwitchImage, logoutText,
          deleteAccountText);
    }
    // Turns the numeric id into its resource name, for example the name of child_switch_image in
    // the case above, so the message shows an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
