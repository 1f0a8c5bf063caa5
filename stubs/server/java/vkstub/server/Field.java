package vkstub.server;

/** Part of the backend stand-in: attendance and locations, charts and reports, pictures, web pages. */
final class Field {

    static void register(Backend b) {
    }

    private Field() {
    }
}
