// Stand-in for the TA mediation ad SDK, which no registry serves: called members only.
package com.tasdk.api;

/** A network's load error: no network answers, so none is made. */
public class TAAdError {
}
