/*
 * Groups what a Glide image-loading step needs: the image header parsers, an array pool, a content
 * resolver and a b_2 value. Every instance also shares one static d_2 through its field a.
 */
package z1;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

import x.d_2;

public class c_2 {
    public static final d_2 f = new d_2(1);

    public final ContentResolver d;
    /**
     * Every instance points to the single static f, which is built once when the class loads.
     */
    public final d_2 a = f;
    public final b_2 b;
    public final ArrayPool c;
    public final List<ImageHeaderParser> e;

    public c_2(List<ImageHeaderParser> parsers, b_2 registry, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.b = registry;
        this.c = arrayPool;
        this.d = contentResolver;
        this.e = parsers;
    }
}
