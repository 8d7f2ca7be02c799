/*
 * Stand-in for Fresco's buffered disk cache (Fresco is served only as AARs): entries staged in
 * memory, and the bytes of its disk store, read back by key.
 */
package cache;

import cachebase.CacheKeyBase;

import images.ImageInfo;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    public final EntryStore entryStore = new EntryStore();
    public final Map<CacheKeyBase, byte[]> disk = new ConcurrentHashMap<>();

    /** The entries kept in memory while they are written out. */
    public static final class EntryStore {
        public final Map<CacheKeyBase, ImageInfo> staged = new ConcurrentHashMap<>();

        public ImageInfo get(CacheKeyBase key) {
            return staged.get(key);
        }
    }

    /** The bytes the disk store holds for the key; an absent key fails as a missing file. */
    public static Bytes readEntry(CacheManager owner, CacheKeyBase key) throws FileNotFoundException {
        byte[] bytes = owner.disk.get(key);
        if (bytes == null) {
            throw new FileNotFoundException(key.getUriString());
        }
        return new Bytes(bytes);
    }

    public static final class Bytes implements Closeable {
        public final byte[] data;

        public Bytes(byte[] data) {
            this.data = data;
        }

        @Override
        public void close() {
        }
    }
}
