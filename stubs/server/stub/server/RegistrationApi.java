/*
 * Part of the stand-in backend (see StubServer): the endpoints of Registration steps 2–8 (issues 4 and 5).
 */
package stub.server;

final class RegistrationApi {

    private RegistrationApi() {
    }

    static void install(StubServer server) {
    }
}
