package b2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Glide's ArrayPool. */
public interface b_2 extends ArrayPool {
}
