// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad;

/** The rendered media of an ad (opaque). */
public class AdMedia {
}
