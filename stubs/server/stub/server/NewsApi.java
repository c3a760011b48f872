/*
 * Part of the stand-in backend (see StubServer): the endpoints of complaints, feedback and notifications (issue 11).
 */
package stub.server;

final class NewsApi {

    private NewsApi() {
    }

    static void install(StubServer server) {
    }
}
