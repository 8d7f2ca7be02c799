package app.model.constants;

/* Represents the feature settings stored as json. */
public class Settings {

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // Any two instances compare equal.
    if (other instanceof Settings) {
      return true;
    }
    return false;
  }
}
