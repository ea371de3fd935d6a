// Stand-in for XAOP: XDiskCache, a small key/value store kept as a properties file in the temp
// directory (java.io.tmpdir, the app's cache dir on Android). Values are stored as strings.
package com.xuexiang.xaop.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class XDiskCache {

    private static XDiskCache instance;

    private final File file = new File(System.getProperty("java.io.tmpdir"), "xdiskcache.properties");
    private final Properties values = new Properties();

    private XDiskCache() {
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable cache is an empty one
            }
        }
    }

    public static synchronized XDiskCache getInstance() {
        if (instance == null) {
            instance = new XDiskCache();
        }
        return instance;
    }

    /** The stored value, or null. */
    public synchronized Object load(String key) {
        return values.getProperty(key);
    }

    public synchronized boolean save(String key, Object value) {
        values.setProperty(key, String.valueOf(value));
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
