/*
 * Binds a layout whose root is itself a YQJLoadingPage, so there are no children to look up. bind
 * just casts the root and stores it twice: once as the root and once as loadingPage.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnofen.assistant.R;
import com.telnofen.assistant.customview.YQJLoadingPage;

public final class LoadingPageBinding implements ViewBinding {
  @NonNull
  private final YQJLoadingPage rootView;

  /**
   * Same object as rootView; both fields point at the one view.
   */
  @NonNull
  public final YQJLoadingPage loadingPage;

  private LoadingPageBinding(@NonNull YQJLoadingPage rootView,
      @NonNull YQJLoadingPage loadingPage) {
    this.rootView = rootView;
    this.loadingPage = loadingPage;
  }

  @Override
  @NonNull
  public YQJLoadingPage getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPageBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding with null fields,
    // since no child lookup runs to reject it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    YQJLoadingPage loadingPage = (YQJLoadingPage) rootView;
    return new LoadingPageBinding(loadingPage, loadingPage);
  }
}
