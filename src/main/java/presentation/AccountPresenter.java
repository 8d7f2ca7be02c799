/*
 * Contract for deleting the rider's account and releasing the presenter's work.
 */
package presentation;

public interface AccountPresenter {
    void deleteAccount();

    void destroy();
}
