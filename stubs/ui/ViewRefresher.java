package ui;

/**
 * Stand-in for a library callback R8 left under this name (task.TaskRunnable kind 8 calls its
 * refresh on the main thread; nothing in the tree builds one).
 */
public interface ViewRefresher {
    void refresh();
}
