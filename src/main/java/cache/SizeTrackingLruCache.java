/*
 * Key-to-value map that keeps a running total of value sizes as reported by a Sizer. The total is
 * updated under the instance lock on every put and remove.
 */
package cache;

import java.util.LinkedHashMap;

public class SizeTrackingLruCache<K, V> {

  public final Sizer<V> sizer;

  /**
   * Uses insertion order, and put removes the key before inserting it again, so a re-put key moves
   * to the end.
   */
  public final LinkedHashMap<K, V> map;

  public int totalSize;

  public SizeTrackingLruCache(Sizer<V> sizer) {
      this.map = new LinkedHashMap<K, V>();
      this.totalSize = 0;
      this.sizer = sizer;
  }

  public synchronized int count() {
      return this.map.size();
  }

  public synchronized int getSize() {
      return this.totalSize;
  }

  /**
   * Null counts as zero, so removing or replacing an absent key leaves the total unchanged.
   */
  public final int sizeOf(V i) {
    if (i == null) {
      return 0;
    }
    return sizer.sizeOf(i);
  }

  public synchronized V put(K key, V value) {
      // If k is stored with size 5 and put again with size 3, the total goes from 5 to 0 and then
      // to 3.
      V oldItem = this.map.remove(key);
      this.totalSize -= sizeOf(oldItem);
      this.map.put(key, value);
      totalSize += sizeOf(value);
      return oldItem;
  }

  public synchronized V remove(K key) {
      V oldItem = this.map.remove(key);
      totalSize -= sizeOf(oldItem);
      return oldItem;
  }

}
