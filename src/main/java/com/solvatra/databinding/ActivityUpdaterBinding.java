/*
 * Holds typed references to the views of the activity_updater layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind, or
 * a caller passes an already inflated tree straight to bind. bind looks up all seventeen child
 * views by id in a fixed order and builds an instance only when every one is present; otherwise it
 * throws a NullPointerException naming the first absent id. Once built, an instance never changes,
 * because every field is final and set once by the private constructor.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;
import com.solvatra.widget.scroll.MaxHeightScrollView;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null by the time a caller sees it.
 */
public final class ActivityUpdaterBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as ConstraintLayout because bind casts the tree's root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field; bind fails if the layout has no view with this id, even
   * though it holds no content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraintContentMainUpdater;

  @NonNull
  public final ConstraintLayout constraintContentReadMoreUpdater;

  @NonNull
  public final ConstraintLayout constraintContentUpdater;

  @NonNull
  public final ConstraintLayout constraintPressToReturn;

  @NonNull
  public final ImageView ivMolaContentUpdater;

  @NonNull
  public final ImageView ivPressBack;

  @NonNull
  public final MolaButtonView mbvLater;

  @NonNull
  public final MolaButtonView mbvUpdate;

  @NonNull
  public final MaxHeightScrollView mhsvNotes;

  @NonNull
  public final TextView tvLongNotes;

  @NonNull
  public final TextView tvNewUpdateLabel;

  @NonNull
  public final TextView tvPressUpdater;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvShortNotesLabel;

  @NonNull
  public final TextView tvToBackLabel;

  @NonNull
  public final TextView tvUpdateAvailableLabel;

  /**
   * Only stores references; all lookups and null checks happen in bind beforehand, and the
   * arguments arrive in the same order bind resolves them.
   */
  private ActivityUpdaterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constraintContentMainUpdater,
      @NonNull ConstraintLayout constraintContentReadMoreUpdater,
      @NonNull ConstraintLayout constraintContentUpdater,
      @NonNull ConstraintLayout constraintPressToReturn, @NonNull ImageView ivMolaContentUpdater,
      @NonNull ImageView ivPressBack, @NonNull MolaButtonView mbvLater,
      @NonNull MolaButtonView mbvUpdate, @NonNull MaxHeightScrollView mhsvNotes,
      @NonNull TextView tvLongNotes, @NonNull TextView tvNewUpdateLabel,
      @NonNull TextView tvPressUpdater, @NonNull TextView tvReadMore,
      @NonNull TextView tvShortNotesLabel, @NonNull TextView tvToBackLabel,
      @NonNull TextView tvUpdateAvailableLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintContentMainUpdater = constraintContentMainUpdater;
    this.constraintContentReadMoreUpdater = constraintContentReadMoreUpdater;
    this.constraintContentUpdater = constraintContentUpdater;
    this.constraintPressToReturn = constraintPressToReturn;
    this.ivMolaContentUpdater = ivMolaContentUpdater;
    this.ivPressBack = ivPressBack;
    this.mbvLater = mbvLater;
    this.mbvUpdate = mbvUpdate;
    this.mhsvNotes = mhsvNotes;
    this.tvLongNotes = tvLongNotes;
    this.tvNewUpdateLabel = tvNewUpdateLabel;
    this.tvPressUpdater = tvPressUpdater;
    this.tvReadMore = tvReadMore;
    this.tvShortNotesLabel = tvShortNotesLabel;
    this.tvToBackLabel = tvToBackLabel;
    this.tvUpdateAvailableLabel = tvUpdateAvailableLabel;
  }

  /**
   * Returns the same root view that was passed to bind, which is the view a caller attaches to a
   * window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityUpdaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are built for it, and
   * attach is always false there, so bind receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ActivityUpdaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_updater, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and whose descendants carry every required
   * id. Views are resolved in declaration order, so when several are missing only the first in
   * this order is reported.
   */
  @NonNull
  public static ActivityUpdaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id whose lookup
      // failed.
      id = R.id.barrier;
      // The search covers the children of rootView, not rootView itself. The assignment also
      // throws ClassCastException if a view with this id is not a Barrier.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.constraint_content_main_updater;
      ConstraintLayout constraintContentMainUpdater = ViewBindings.findChildViewById(rootView, id);
      if (constraintContentMainUpdater == null) {
        break missingId;
      }

      id = R.id.constraint_content_read_more_updater;
      ConstraintLayout constraintContentReadMoreUpdater = ViewBindings.findChildViewById(rootView, id);
      if (constraintContentReadMoreUpdater == null) {
        break missingId;
      }

      id = R.id.constraint_content_updater;
      ConstraintLayout constraintContentUpdater = ViewBindings.findChildViewById(rootView, id);
      if (constraintContentUpdater == null) {
        break missingId;
      }

      id = R.id.constraint_press_to_return;
      ConstraintLayout constraintPressToReturn = ViewBindings.findChildViewById(rootView, id);
      if (constraintPressToReturn == null) {
        break missingId;
      }

      id = R.id.iv_mola_content_updater;
      ImageView ivMolaContentUpdater = ViewBindings.findChildViewById(rootView, id);
      if (ivMolaContentUpdater == null) {
        break missingId;
      }

      id = R.id.iv_press_back;
      ImageView ivPressBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPressBack == null) {
        break missingId;
      }

      id = R.id.mbv_later;
      MolaButtonView mbvLater = ViewBindings.findChildViewById(rootView, id);
      if (mbvLater == null) {
        break missingId;
      }

      id = R.id.mbv_update;
      MolaButtonView mbvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mbvUpdate == null) {
        break missingId;
      }

      id = R.id.mhsv_notes;
      MaxHeightScrollView mhsvNotes = ViewBindings.findChildViewById(rootView, id);
      if (mhsvNotes == null) {
        break missingId;
      }

      id = R.id.tv_long_notes;
      TextView tvLongNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvLongNotes == null) {
        break missingId;
      }

      id = R.id.tv_new_update_label;
      TextView tvNewUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUpdateLabel == null) {
        break missingId;
      }

      id = R.id.tv_press_updater;
      TextView tvPressUpdater = ViewBindings.findChildViewById(rootView, id);
      if (tvPressUpdater == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_short_notes_label;
      TextView tvShortNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortNotesLabel == null) {
        break missingId;
      }

      id = R.id.tv_to_back_label;
      TextView tvToBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToBackLabel == null) {
        break missingId;
      }

      id = R.id.tv_update_available_label;
      TextView tvUpdateAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAvailableLabel == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityUpdaterBinding((ConstraintLayout) rootView, barrier,
          constraintContentMainUpdater, constraintContentReadMoreUpdater, constraintContentUpdater,
          constraintPressToReturn, ivMolaContentUpdater, ivPressBack, mbvLater, mbvUpdate,
          mhsvNotes, tvLongNotes, tvNewUpdateLabel, tvPressUpdater, tvReadMore, tvShortNotesLabel,
          tvToBackLabel, tvUpdateAvailableLabel);
    }
    // Example: if only mbv_update is missing, every earlier lookup succeeds, id holds the
    // mbv_update id at the break, and the message ends with its full resource name in the form
    // package:id/mbv_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
