package presentation;

/** A screen that shows the invalid-token dialog when the server refuses the rider's token. */
public interface InvalidTokenListener {
    void showInvalidToken();
}
