/*
 * Holds a picked bitmap and path, a converted bitmap and two click strings in static fields, one
 * copy for the whole process.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.graphics.Bitmap;

public class Common{
     public static Bitmap common_pickimg_bitmap;
      public static Bitmap common_converted_bmp;
     public static String common_pick_path;
     public static String common_converted_click;

     public static String img_type_click ;

}
