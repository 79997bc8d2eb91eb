// Backend replacement (stubs/server): one area of the API registers its routes.
package server;

public interface Area {
    void register(MedicalServer s);
}
