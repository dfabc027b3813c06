// Stand-in for Firebase components' ComponentContainer.
package app.resolve;

public interface DependencyResolver {
    Object get(Class type);
}
