/*
 * Stand-in for TakePhoto's CompressConfig (org.devio.takephoto): only its default, since the
 * stand-in does not compress.
 */
package org.devio.takephoto.compress;

public class CompressConfig {
    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }
}
