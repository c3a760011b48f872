/*
 * Part of the stand-in backend (see StubServer): the endpoints of gym and club access, trainer slots and reports (issue 9).
 */
package stub.server;

final class GymApi {

    private GymApi() {
    }

    static void install(StubServer server) {
    }
}
