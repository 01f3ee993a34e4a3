/*
 * Binds the five required children of activity_showweb, among them a WebView, to the final fields
 * of one object. inflate creates the layout and passes its root to bind. bind finds each id in
 * order and calls the private constructor only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class ActivityShowwebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View buttomView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTopMiddle;

  /**
   * The variable receiving the generic lookup result is typed WebView, so the view under the
   * webView id must be a WebView or the assignment throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private ActivityShowwebBinding(@NonNull RelativeLayout rootView, @NonNull View buttomView,
      @NonNull ImageView ivTopBack, @NonNull RelativeLayout rlTop, @NonNull TextView tvTopMiddle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttomView = buttomView;
    this.ivTopBack = ivTopBack;
    this.rlTop = rlTop;
    this.tvTopMiddle = tvTopMiddle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens below through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_showweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowwebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, if rl_top is absent, buttom_view and iv_top_back are found first and the
    // message reports rl_top.
    missingId: {
      id = R.id.buttom_view;
      View buttomView = ViewBindings.findChildViewById(rootView, id);
      if (buttomView == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_top_middle;
      TextView tvTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMiddle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityShowwebBinding((RelativeLayout) rootView, buttomView, ivTopBack, rlTop,
          tvTopMiddle, webView);
    }
    // The id is resolved to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
