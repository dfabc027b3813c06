// Stand-in for Firebase datatransport's SQLiteEventStore.Function.
package app.store;

public interface DatabaseFunction {
    Object apply(Object input);
}
