package key;

import com.bumptech.glide.util.MultiClassKey;

/** Glide's key of up to three classes. */
public class TypeKey extends MultiClassKey {
}
