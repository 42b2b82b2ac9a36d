/*
 * Describes one photo by its file path, its contents as a Base64 string, and a latitude and a
 * longitude, each with a getter and setter and no checks.
 */
package com.ixsanor.ugd.models;

import android.graphics.Bitmap;

/**
 * The bitmap is transient: it only shows a new photo on screen and is never sent.
 */
public class DocumentVO {
    private String path;
    /**
     * Holds the whole encoded file, so its length grows with the size of the photo.
     */
    private String base64Str;
    /**
     * Coordinates are kept as text, so no parsing or range check happens here.
     */
    private String lattitude;
    private String longitude;
    private transient Bitmap imageBitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBase64Str() {
        return base64Str;
    }

    public void setBase64Str(String base64Str) {
        this.base64Str = base64Str;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
