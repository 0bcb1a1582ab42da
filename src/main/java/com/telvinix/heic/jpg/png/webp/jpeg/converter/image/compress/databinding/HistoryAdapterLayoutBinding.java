/*
 * Wraps an inflated history_adapter_layout tree rooted at a RelativeLayout and exposes a CardView,
 * a TextView and an ImageView from it as final fields. inflate builds the tree and passes it to
 * bind. bind finds each child by ID and either constructs the binding or throws a
 * NullPointerException naming the first absent child.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

public final class HistoryAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardclick;

  @NonNull
  public final TextView imagepath;

  @NonNull
  public final ImageView setimage;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private HistoryAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardclick, @NonNull TextView imagepath, @NonNull ImageView setimage) {
    this.rootView = rootView;
    this.cardclick = cardclick;
    this.imagepath = imagepath;
    this.setimage = setimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false and adds the view to parent afterwards, so bind always
   * receives the new layout root rather than the parent.
   */
  @NonNull
  public static HistoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.cardclick;
      CardView cardclick = ViewBindings.findChildViewById(rootView, id);
      if (cardclick == null) {
        break missingId;
      }

      id = R.id.imagepath;
      TextView imagepath = ViewBindings.findChildViewById(rootView, id);
      if (imagepath == null) {
        break missingId;
      }

      id = R.id.setimage;
      ImageView setimage = ViewBindings.findChildViewById(rootView, id);
      if (setimage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type raises a ClassCastException
      // only after all three children were found.
      return new HistoryAdapterLayoutBinding((RelativeLayout) rootView, cardclick, imagepath,
          setimage);
    }
    // id holds the lookup that broke out of the block. For example, if the CardView is found but
    // the TextView is not, id is R.id.imagepath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
