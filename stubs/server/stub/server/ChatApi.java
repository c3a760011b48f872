/*
 * Part of the stand-in backend (see StubServer): the endpoints of chat notifications, helper logs, wrong parking (issue 12).
 */
package stub.server;

final class ChatApi {

    private ChatApi() {
    }

    static void install(StubServer server) {
    }
}
