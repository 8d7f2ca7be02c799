package stages;

/** A journey header's stage: the text that describes it. */
public interface Stage {
    String getDescription();
}
