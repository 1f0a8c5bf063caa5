package vkstub.server;

/** Part of the backend stand-in: payables and receivables, day bills, accounts, wallets. */
final class Money {

    static void register(Backend b) {
    }

    private Money() {
    }
}
