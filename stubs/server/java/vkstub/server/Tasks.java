package vkstub.server;

/** Part of the backend stand-in: the task list, search and filters, QR search, task alerts, declaring a task. */
final class Tasks {

    static void register(Backend b) {
    }

    private Tasks() {
    }
}
