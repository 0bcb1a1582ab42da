/*
 * Typed view holder for activity_converter. inflate loads the layout, and bind finds the ad
 * container, back button, convert card, result image, selected-path text and title by id, handing
 * them with the root RelativeLayout to the private constructor. The first id not found ends
 * binding with a NullPointerException naming it.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

public final class ActivityConverterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView convert;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView selectedPath;

  @NonNull
  public final LinearLayout title;

  private ActivityConverterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ImageView back, @NonNull CardView convert,
      @NonNull ImageView resultImage, @NonNull TextView selectedPath, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.convert = convert;
    this.resultImage = resultImage;
    this.selectedPath = selectedPath;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConverterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared throw below, with id left at the
    // failing view.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.convert;
      CardView convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.selected_path;
      TextView selectedPath = ViewBindings.findChildViewById(rootView, id);
      if (selectedPath == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout root to be a RelativeLayout.
      return new ActivityConverterBinding((RelativeLayout) rootView, adLayout, back, convert,
          resultImage, selectedPath, title);
    }
    // Example: if selected_path is missing, the ad_layout, back, convert and resultImage lookups
    // pass, and the message names selected_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
