/*
 * Stand-in for Play services' task as the Google Pay readiness callback names it (served only as an
 * AAR; billing is not rebuilt): the answer handed on to Stripe's repository, which reads nothing
 * from it.
 */
package app.tasks;

public interface PendingTask {
}
