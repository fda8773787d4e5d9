package info.velreto.kanjinumbercrossword.ui;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no behavior; everything comes from AppGlideModule.
 */
public final class MyGlideModule extends AppGlideModule {
}
