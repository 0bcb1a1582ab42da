/*
 * Binds the activity_image_compressor layout to fourteen required views. These include an original
 * and a compressed ImageView, size and name TextViews, three LinearLayouts named l1 to l3, and two
 * CardViews named pick and save. Unlike the other bindings here, it has one ad container and no
 * native-ad or rl_ads views. Callers get an instance from inflate or bind. bind checks the IDs in
 * declaration order and throws on the first missing one, so a returned object never holds a null
 * view.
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

public final class ActivityImageCompressorBinding implements ViewBinding {
  /**
   * The top-level view of the compressor layout, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView compressImg;

  @NonNull
  public final TextView compressedSizeTextView;

  @NonNull
  public final TextView imgName;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout llImgName;

  @NonNull
  public final ImageView originalImg;

  @NonNull
  public final TextView originalSize;

  @NonNull
  public final CardView pick;

  @NonNull
  public final CardView save;

  @NonNull
  public final LinearLayout title;

  /**
   * Private, with bind as the only caller, so all fourteen arguments are non-null when they
   * arrive.
   */
  private ActivityImageCompressorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ImageView back, @NonNull ImageView compressImg,
      @NonNull TextView compressedSizeTextView, @NonNull TextView imgName, @NonNull LinearLayout l1,
      @NonNull LinearLayout l2, @NonNull LinearLayout l3, @NonNull LinearLayout llImgName,
      @NonNull ImageView originalImg, @NonNull TextView originalSize, @NonNull CardView pick,
      @NonNull CardView save, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.compressImg = compressImg;
    this.compressedSizeTextView = compressedSizeTextView;
    this.imgName = imgName;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.llImgName = llImgName;
    this.originalImg = originalImg;
    this.originalSize = originalSize;
    this.pick = pick;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCompressorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCompressorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching layout params. attachToRoot stays
    // false, and the attach is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_image_compressor, parent, false);
    // addView is called on parent, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCompressorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // With fourteen views the order matters for errors. If l1 is found and l2 is missing, id is
    // R.id.l2 at the break, so l2 is reported and l3 through title are never searched.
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

      id = R.id.compress_img;
      ImageView compressImg = ViewBindings.findChildViewById(rootView, id);
      if (compressImg == null) {
        break missingId;
      }

      id = R.id.compressedSizeTextView;
      TextView compressedSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (compressedSizeTextView == null) {
        break missingId;
      }

      id = R.id.img_name;
      TextView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.ll_img_name;
      LinearLayout llImgName = ViewBindings.findChildViewById(rootView, id);
      if (llImgName == null) {
        break missingId;
      }

      id = R.id.original_img;
      ImageView originalImg = ViewBindings.findChildViewById(rootView, id);
      if (originalImg == null) {
        break missingId;
      }

      id = R.id.originalSize;
      TextView originalSize = ViewBindings.findChildViewById(rootView, id);
      if (originalSize == null) {
        break missingId;
      }

      // pick and save are read as CardView, so the views with these IDs must be CardViews or the
      // assignment throws a ClassCastException.
      id = R.id.pick;
      CardView pick = ViewBindings.findChildViewById(rootView, id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when every lookup has returned a view. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityImageCompressorBinding((RelativeLayout) rootView, adLayout, back,
          compressImg, compressedSizeTextView, imgName, l1, l2, l3, llImgName, originalImg,
          originalSize, pick, save, title);
    }
    // The resource name of the ID that failed becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
