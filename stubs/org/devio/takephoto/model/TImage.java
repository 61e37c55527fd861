/*
 * Stand-in for TakePhoto's TImage (org.devio.takephoto): the picture's file path; the stand-in
 * does not compress, so the compressed path is the original one.
 */
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return originalPath;
    }
}
