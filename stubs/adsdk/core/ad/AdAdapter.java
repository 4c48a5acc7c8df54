// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad;

/** The ad a load or show event is about (opaque). */
public class AdAdapter {
}
