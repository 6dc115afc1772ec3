/*
 * Subclass of FileProvider that adds no behaviour; only its class name differs.
 */
package com.eltera.customer.business.util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
