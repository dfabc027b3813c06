package app.collection;

import java.util.HashMap;

/**
 * Stand-in for AndroidX collection's SimpleArrayMap: a map with value equality and hash.
 */
public class SimpleMap extends HashMap<Object, Object> {
}
