package o2;

import com.bumptech.glide.module.AppGlideModule;

/** Glide's AppGlideModule: the app's own Glide settings. */
public abstract class a_2 extends AppGlideModule {
}
