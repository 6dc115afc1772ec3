// Small working replacement for the Matisse image picker (com.zhihu.matisse), written from this
// app's callers: the thumbnail loader type handed to imageEngine(...). The system picker draws its
// own thumbnails, so this replacement calls nothing on it.
package com.zhihu.matisse.engine;

/**
 * Empty here, unlike Matisse's interface, which declares the image-loading methods.
 */
public interface ImageEngine {
}
