package components;

/**
 * The settings a context component is made with.
 */
public class ComponentConfig {
}
