/*
 * Replaces DexFile under Robolectric so that ARouter's scan of the app's classes finds its route
 * tables. Constructing and closing do nothing, and loadDex gives a new shadowed instance. entries
 * ignores the file name and lists every class under the routes package found on the JVM class
 * path, in class-path order.
 */
package com.eltera.customer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import dalvik.system.DexFile;

/**
 * The host's part under Robolectric: a device's dex file lists the app's classes, and ARouter
 * finds its generated route tables by reading that list. Here the classes sit on the class path,
 * so the route classes found there are listed.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        // The new DexFile goes through the empty constructor above, so any path works.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // In a class directory only the routes folder is listed; listFiles gives null when
                // that folder doesn't exist.
                File[] classes = new File(file, ROUTES).listFiles();
                if (classes != null) {
                    for (File c : classes) {
                        add(names, ROUTES + c.getName());
                    }
                }
            } else if (file.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    // In a jar, every entry under the routes path is checked; add then keeps only
                    // the .class files.
                    for (ZipEntry e : Collections.list(jar.entries())) {
                        if (e.getName().startsWith(ROUTES)) {
                            add(names, e.getName());
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(List<String> names, String path) {
        if (path.endsWith(".class")) {
            // A class-file path becomes a class name. For example,
            // "com/alibaba/android/arouter/routes/X.class" becomes
            // "com.alibaba.android.arouter.routes.X".
            String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
            // The same class can appear in both a directory and a jar; it is listed once.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
    }

    @Implementation
    protected void close() {
    }
}
