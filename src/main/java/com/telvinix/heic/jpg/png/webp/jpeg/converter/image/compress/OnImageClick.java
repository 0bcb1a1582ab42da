/*
 * Callback for reporting that an image, given by its file path, was clicked.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

public interface OnImageClick {

    void ImageClick(String imagePath);

}
