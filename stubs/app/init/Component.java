package app.init;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for AndroidX startup's Initializer: builds one component, after the component classes
 * it depends on.
 */
public interface Component {
    Object create(Context context);

    List getDependencies();
}
