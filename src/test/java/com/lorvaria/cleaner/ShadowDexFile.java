/*
 * Robolectric shadow of DexFile: construction and close do nothing, and entries names the classes
 * compiled into com/alibaba/android/arouter/routes folders on the class path.
 */
package com.lorvaria.cleaner;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import dalvik.system.DexFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host stand-in: the JVM has no dex files, so a DexFile lists the classes of the route package on the class path. */
@Implements(DexFile.class)
public class ShadowDexFile {
    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> dirs = getClass().getClassLoader().getResources("com/alibaba/android/arouter/routes");
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                // Only folders on disk are read; a route package inside a jar adds nothing.
                if (!"file".equals(url.getProtocol())) continue;
                String[] files = new File(url.getPath()).list();
                if (files == null) continue;
                for (String f : files) {
                    // Drops the six characters of ".class": "Foo.class" becomes
                    // com.alibaba.android.arouter.routes.Foo.
                    if (f.endsWith(".class")) names.add("com.alibaba.android.arouter.routes." + f.substring(0, f.length() - 6));
                }
            }
        } catch (IOException e) {
            // entries can't throw a checked exception, so the failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {}
}
