package signup;

/**
 * The sign-up screen as SignUpPresenter holds it; SignUpFragment is the one implementation.
 */
public interface AppDependencies {
}
