package config;

/** The source of configuration events that DataCollectionSettings is handed; it calls nothing on it. */
public interface ConfigProvider {
}
