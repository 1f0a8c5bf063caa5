package vkstub.server;

/** Part of the backend stand-in: sales orders. */
final class Sales {

    static void register(Backend b) {
    }

    private Sales() {
    }
}
