// Stand-in for Firebase datatransport's EventStoreConfig.
package app.store;

public class StoreConfig {
    public int loadBatchSize = 200;
}
