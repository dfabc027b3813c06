// Stand-in for Firebase Analytics' job handle (app-measurement): holds the job service.
package job;

public class JobHandle {
    public Object service;
}
