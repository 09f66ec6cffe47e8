/*
 * Binds the fragment_subs_stop_detail layout. inflate builds the tree and passes its root to bind,
 * which finds a close button, five text views and a linear container. bind stores them with the
 * root in an instance whose fields are all final. The root appears twice, as rootView and as
 * wrapperContent.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class FragmentSubsStopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MolaButtonView btnClose;

  @NonNull
  public final TextView tvDescEn;

  @NonNull
  public final TextView tvDescEn2;

  @NonNull
  public final TextView tvDescEn3;

  @NonNull
  public final TextView tvDescEn4;

  @NonNull
  public final TextView tvDescEn5;

  /**
   * The same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout wrapperContent;

  @NonNull
  public final LinearLayout wrapperUnsubscriptionSucceed;

  private FragmentSubsStopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MolaButtonView btnClose, @NonNull TextView tvDescEn, @NonNull TextView tvDescEn2,
      @NonNull TextView tvDescEn3, @NonNull TextView tvDescEn4, @NonNull TextView tvDescEn5,
      @NonNull RelativeLayout wrapperContent,
      @NonNull LinearLayout wrapperUnsubscriptionSucceed) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDescEn = tvDescEn;
    this.tvDescEn2 = tvDescEn2;
    this.tvDescEn3 = tvDescEn3;
    this.tvDescEn4 = tvDescEn4;
    this.tvDescEn5 = tvDescEn5;
    this.wrapperContent = wrapperContent;
    this.wrapperUnsubscriptionSucceed = wrapperUnsubscriptionSucceed;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsStopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes bind receive the layout root. addView then attaches it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subs_stop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsStopDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_close;
      MolaButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_desc_en;
      TextView tvDescEn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEn == null) {
        break missingId;
      }

      id = R.id.tv_desc_en_2;
      TextView tvDescEn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEn2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_en_3;
      TextView tvDescEn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEn3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_en_4;
      TextView tvDescEn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEn4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_en_5;
      TextView tvDescEn5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEn5 == null) {
        break missingId;
      }

      // This step sets no id because the root is taken by cast, not searched. id still holds
      // R.id.tv_desc_en_5 here, which causes no wrong report, since the next lookup assigns its
      // own id before it can break.
      RelativeLayout wrapperContent = (RelativeLayout) rootView;

      // Checked after wrapperContent, so a missing wrapper_unsubscription_succeed is reported
      // under its own id and not under the preceding tv_desc_en_5.
      id = R.id.wrapper_unsubscription_succeed;
      LinearLayout wrapperUnsubscriptionSucceed = ViewBindings.findChildViewById(rootView, id);
      if (wrapperUnsubscriptionSucceed == null) {
        break missingId;
      }

      return new FragmentSubsStopDetailBinding((RelativeLayout) rootView, btnClose, tvDescEn,
          tvDescEn2, tvDescEn3, tvDescEn4, tvDescEn5, wrapperContent, wrapperUnsubscriptionSucceed);
    }
    // For example, a layout with tv_desc_en through tv_desc_en_4 but no tv_desc_en_5 breaks with
    // id set to R.id.tv_desc_en_5, and that entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
