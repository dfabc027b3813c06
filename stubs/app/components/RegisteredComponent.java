// Stand-in for Firebase components' Component: holds its factory.
package app.components;

public class RegisteredComponent {
    public InstanceFactory factory;
}
