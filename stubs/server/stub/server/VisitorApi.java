/*
 * Part of the stand-in backend (see StubServer): the endpoints of entry passes and visitors (issue 8).
 */
package stub.server;

final class VisitorApi {

    private VisitorApi() {
    }

    static void install(StubServer server) {
    }
}
