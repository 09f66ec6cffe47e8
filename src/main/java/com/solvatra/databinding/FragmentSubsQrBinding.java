/*
 * Binds the fragment_subs_qr layout. inflate builds the tree and passes its root to bind, which
 * looks up one image view and four text views and wraps them in an instance whose fields are all
 * final. The root is stored twice, as rootView and as wrapperContent, so both refer to the same
 * RelativeLayout.
 */
package com.solvatra.databinding;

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

import com.solvatra.R;

public final class FragmentSubsQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvQrDesc;

  @NonNull
  public final TextView tvQrScanDesc;

  @NonNull
  public final TextView tvQrScanTitle;

  @NonNull
  public final TextView tvQrTitle;

  /**
   * The same object as the private rootView, so callers reach the root through a public field as
   * well as through getRoot.
   */
  @NonNull
  public final RelativeLayout wrapperContent;

  private FragmentSubsQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQr,
      @NonNull TextView tvQrDesc, @NonNull TextView tvQrScanDesc, @NonNull TextView tvQrScanTitle,
      @NonNull TextView tvQrTitle, @NonNull RelativeLayout wrapperContent) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.tvQrDesc = tvQrDesc;
    this.tvQrScanDesc = tvQrScanDesc;
    this.tvQrScanTitle = tvQrScanTitle;
    this.tvQrTitle = tvQrTitle;
    this.wrapperContent = wrapperContent;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it. The inflater is told not to attach so that bind receives the layout root rather than the
   * parent.
   */
  @NonNull
  public static FragmentSubsQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subs_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsQrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_qr_desc;
      TextView tvQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrDesc == null) {
        break missingId;
      }

      id = R.id.tv_qr_scan_desc;
      TextView tvQrScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScanDesc == null) {
        break missingId;
      }

      id = R.id.tv_qr_scan_title;
      TextView tvQrScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_title;
      TextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTitle == null) {
        break missingId;
      }

      // The root is not searched for by id; it is taken by a cast, so wrapperContent can never be
      // the view reported as missing.
      RelativeLayout wrapperContent = (RelativeLayout) rootView;

      return new FragmentSubsQrBinding((RelativeLayout) rootView, ivQr, tvQrDesc, tvQrScanDesc,
          tvQrScanTitle, tvQrTitle, wrapperContent);
    }
    // Reached only through a break. For example, a missing tv_qr_scan_title leaves id at
    // R.id.tv_qr_scan_title, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
