package app.passes;

/** What the passes sources are made for: the passes presenter, which they cast back to. */
public interface PassesHost {
}
