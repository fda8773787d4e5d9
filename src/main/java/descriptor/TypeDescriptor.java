package descriptor;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.LoadPath;

import java.util.List;

/** Glide's LoadPath: the decode paths from one data type to one transcoded type. */
public class TypeDescriptor<Data, ResourceType, Transcode> extends LoadPath<Data, ResourceType, Transcode> {
    public TypeDescriptor(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                          List<com.bumptech.glide.load.engine.DecodePath<Data, ResourceType, Transcode>> decodePaths,
                          Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
