// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad.controller;

public interface AdController {
    void pause();

    void resume();

    void destroy();
}
