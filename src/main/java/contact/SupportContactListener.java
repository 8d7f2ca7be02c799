package contact;

/**
 * The activity (or parent fragment) that hosts the support contact page.
 */
public interface SupportContactListener {
}
