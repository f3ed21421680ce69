/*
 * Maps the four required children of the face-compare layout, including a CameraX PreviewView,
 * onto final fields. inflate creates the tree detached and hands its root to bind. bind checks the
 * ids in a fixed order and either returns a complete binding or throws, so no half-filled instance
 * escapes the private constructor.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

/**
 * Binds rf_activity_face_compare: the camera preview, the photo to compare with, back and capture.
 */
public final class RfActivityFaceCompareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView captureButton;

  private RfActivityFaceCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewView previewView, @NonNull ImageView photoView, @NonNull ImageView backButton,
      @NonNull TextView captureButton) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.photoView = photoView;
    this.backButton = backButton;
    this.captureButton = captureButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfActivityFaceCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so XML layout params on the root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfActivityFaceCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the view handed to bind is always the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.rf_activity_face_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfActivityFaceCompareBinding bind(@NonNull View rootView) {
    // id always tracks the lookup in progress; the throw below reads it to name whichever view was
    // absent.
    int id;
    missingId: {
      id = R.id.preview_view;
      // The variable's type fixes the generic cast, so a view found under this id but of another
      // class throws ClassCastException here.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      TextView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      return new RfActivityFaceCompareBinding((RelativeLayout) rootView, previewView, photoView,
          backButton, captureButton);
    }
    // Example: with preview_view present and photo_view absent, id still holds R.id.photo_view, so
    // the message names it and the two later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
