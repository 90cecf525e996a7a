package tracking;

/** The analytics of the template screen that follows a cutout. */
public final class HomeTemplateTracker {
}
