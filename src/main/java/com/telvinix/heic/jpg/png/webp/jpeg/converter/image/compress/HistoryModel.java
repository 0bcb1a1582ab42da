package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

/**
 * One saved image in a history list: its file name and absolute path.
 */
public class HistoryModel {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
