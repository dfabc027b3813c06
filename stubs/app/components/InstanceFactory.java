// Stand-in for Firebase components' ComponentFactory.
package app.components;

import app.resolve.DependencyResolver;

public interface InstanceFactory {
    Object create(DependencyResolver resolver);
}
