/*
 * Part of the stand-in backend (see StubServer): the endpoints of party and club-area bookings (issue 10).
 */
package stub.server;

final class PartyApi {

    private PartyApi() {
    }

    static void install(StubServer server) {
    }
}
