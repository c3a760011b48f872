/*
 * Part of the stand-in backend (see StubServer): the endpoints of home, dashboard, finance, pending requests and emergency (issue 6).
 */
package stub.server;

final class HomeApi {

    private HomeApi() {
    }

    static void install(StubServer server) {
    }
}
