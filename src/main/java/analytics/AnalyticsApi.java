package analytics;

/** The analytics service as the project sees it. */
public interface AnalyticsApi {
}
