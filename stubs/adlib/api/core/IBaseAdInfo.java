// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.api.core;

/** What a splash callback is told about the ad; nothing reads it. */
public class IBaseAdInfo {
}
