package vkstub.server;

/** Part of the backend stand-in: the task detail and its actions, WeChat tasks, process applications. */
final class TaskDetails {

    static void register(Backend b) {
    }

    private TaskDetails() {
    }
}
