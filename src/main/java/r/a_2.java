package r;

import androidx.collection.ArrayMap;

/** AndroidX's ArrayMap. */
public class a_2<K, V> extends ArrayMap<K, V> {
}
