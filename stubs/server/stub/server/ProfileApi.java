/*
 * Part of the stand-in backend (see StubServer): the endpoints of the profile (issue 7).
 */
package stub.server;

final class ProfileApi {

    private ProfileApi() {
    }

    static void install(StubServer server) {
    }
}
