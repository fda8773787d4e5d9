package factory;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/** Glide's transcoder that hands a resource back unchanged. */
public class DefaultFactory<Z> extends UnitTranscoder<Z> {
}
