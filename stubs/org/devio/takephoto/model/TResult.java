/*
 * Stand-in for TakePhoto's TResult (org.devio.takephoto): the picture taken or picked.
 */
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
