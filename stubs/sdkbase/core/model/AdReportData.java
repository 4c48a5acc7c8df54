// Stand-in for the in-house ad layer (sdkbase.*), which no registry serves: called members only.
package sdkbase.core.model;

/** What an ad event is reported with; nothing reads it. */
public class AdReportData {
}
