package vkstub.server;

/** Part of the backend stand-in: parts, warehouses and products. */
final class Parts {

    static void register(Backend b) {
    }

    private Parts() {
    }
}
