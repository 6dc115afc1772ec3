// Small working replacement for the Matisse image picker (com.zhihu.matisse), written from this
// app's callers: the Glide-backed thumbnail loader handed to imageEngine(...).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads nothing here, unlike Matisse's Glide-backed engine.
 */
public class GlideEngine implements ImageEngine {
}
