/*
 * Binds the history-row layout compress_history_adapter_layout to typed references. inflate
 * creates the row, and bind finds four required children under the RelativeLayout root: a
 * CardView, two TextViews and an ImageView. It either returns a binding or throws
 * NullPointerException with the name of the first absent id. Lookups run in the fixed order shown,
 * so only the first missing view is ever reported.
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

public final class CompressHistoryAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardclick;

  @NonNull
  public final TextView imagepath;

  @NonNull
  public final TextView imagesize;

  @NonNull
  public final ImageView setimage;

  private CompressHistoryAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardclick, @NonNull TextView imagepath, @NonNull TextView imagesize,
      @NonNull ImageView setimage) {
    this.rootView = rootView;
    this.cardclick = cardclick;
    this.imagepath = imagepath;
    this.imagesize = imagesize;
    this.setimage = setimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompressHistoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from its XML attributes
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressHistoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compress_history_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompressHistoryAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failed lookup; the label
    // shares its name with the String below, which Java allows because labels have their own
    // namespace.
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

      id = R.id.imagesize;
      TextView imagesize = ViewBindings.findChildViewById(rootView, id);
      if (imagesize == null) {
        break missingId;
      }

      id = R.id.setimage;
      ImageView setimage = ViewBindings.findChildViewById(rootView, id);
      if (setimage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all four children were already found.
      return new CompressHistoryAdapterLayoutBinding((RelativeLayout) rootView, cardclick,
          imagepath, imagesize, setimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
