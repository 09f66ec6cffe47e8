/*
 * Binds inc_parental_blocker_set: a close button view, two text views, and an included parental
 * instruction view whose own binding is built from its subtree. inflate always reaches bind, which
 * checks four ids in order. The included one is first, so its nested bind runs, and may throw for
 * a view inside it, before mbv_close is searched. Every field is final and set once by the private
 * constructor.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

/**
 * Binding for inc_parental_blocker_set. The parental instruction view is an include, exposed as
 * its own binding.
 */
public final class IncParentalBlockerSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view found by id inc_parental_blocker, so its fields refer to views inside that
   * subtree.
   */
  @NonNull
  public final ParentalInstructionViewBinding incParentalBlocker;

  @NonNull
  public final MolaButtonView mbvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private IncParentalBlockerSetBinding(@NonNull LinearLayout rootView,
      @NonNull ParentalInstructionViewBinding incParentalBlocker, @NonNull MolaButtonView mbvClose,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.incParentalBlocker = incParentalBlocker;
    this.mbvClose = mbvClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncParentalBlockerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncParentalBlockerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the layout root for bind; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.inc_parental_blocker_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncParentalBlockerSetBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      // Example: with inc_parental_blocker present but mbv_close absent, the nested bind runs, id
      // becomes mbv_close, and the message names mbv_close.
      id = R.id.inc_parental_blocker;
      View incParentalBlocker = ViewBindings.findChildViewById(rootView, id);
      if (incParentalBlocker == null) {
        break missingId;
      }
      // The include carries this id on the root of parental_instruction_view, which its own binding
      // then binds.
      ParentalInstructionViewBinding binding_incParentalBlocker = ParentalInstructionViewBinding.bind(incParentalBlocker);

      id = R.id.mbv_close;
      MolaButtonView mbvClose = ViewBindings.findChildViewById(rootView, id);
      if (mbvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException only
      // once all four views exist.
      return new IncParentalBlockerSetBinding((LinearLayout) rootView, binding_incParentalBlocker,
          mbvClose, tvContent, tvTitle);
    }
    // Resolves whichever of the four ids ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
