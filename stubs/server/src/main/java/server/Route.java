// Backend replacement (stubs/server): one API route.
package server;

public interface Route {
    Object handle(Req r) throws Exception;
}
