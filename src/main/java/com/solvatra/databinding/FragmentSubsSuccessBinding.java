/*
 * Binds the fragment_subs_success layout. inflate builds the tree and hands its root to bind,
 * which finds three text views and keeps the root both as rootView and as the public
 * wrapperContent. It then returns an instance whose fields are all final.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class FragmentSubsSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvInformationDescription;

  @NonNull
  public final TextView tvSubsActivated;

  /**
   * The same object as rootView; bind fills it with a cast, so it is never looked up by id and can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout wrapperContent;

  private FragmentSubsSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExplore, @NonNull TextView tvInformationDescription,
      @NonNull TextView tvSubsActivated, @NonNull RelativeLayout wrapperContent) {
    this.rootView = rootView;
    this.tvExplore = tvExplore;
    this.tvInformationDescription = tvInformationDescription;
    this.tvSubsActivated = tvSubsActivated;
    this.wrapperContent = wrapperContent;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which makes it return the layout root for bind. Attaching
    // happens through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subs_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_information_description;
      TextView tvInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationDescription == null) {
        break missingId;
      }

      id = R.id.tv_subs_activated;
      TextView tvSubsActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsActivated == null) {
        break missingId;
      }

      RelativeLayout wrapperContent = (RelativeLayout) rootView;

      return new FragmentSubsSuccessBinding((RelativeLayout) rootView, tvExplore,
          tvInformationDescription, tvSubsActivated, wrapperContent);
    }
    // If, say, only tv_subs_activated is absent, id still equals R.id.tv_subs_activated at the
    // break, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
