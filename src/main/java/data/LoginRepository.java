package data;

/**
 * The transport-card login's repository; the login presenter makes one and keeps it.
 */
public class LoginRepository {
}
