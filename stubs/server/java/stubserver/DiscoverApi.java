/* Backend stand-in for this app (stubs/server): the endpoints of one part of the app, registered on the
   StubServer; replies are computed from the state seeded from data.json and from what is sent. */
package stubserver;

final class DiscoverApi {

    private DiscoverApi() {
    }

    static void register(StubServer server) {
    }
}
