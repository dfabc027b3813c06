// Stand-in for Firebase Analytics' config manager (app-measurement): no event-evaluation configs.
package app.worker;

import java.util.HashMap;

public class ConfigStore {
    public final HashMap eesConfigs = new HashMap();
    public final HashMap eesCache = new HashMap();
}
